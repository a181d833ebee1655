/* Stand-in for Play services' client settings; no job reaches it. */
package unnamed;

public final class ConnectionOptions {
    public boolean enabled;
}
