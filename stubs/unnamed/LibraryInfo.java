/* Stand-in for Firebase's LibraryVersion base; no job reaches it. */
package unnamed;

public abstract class LibraryInfo {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
