/* Stand-in for Play services' client settings; the app never reaches it. */
package unnamed;

public final class ConnectionOptions {
    public boolean enabled;
}
