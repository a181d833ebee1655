/* Stand-in for Firebase's LibraryVersion base; the app never reaches it. */
package unnamed;

public abstract class LibraryInfo {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
