/* Stand-in for Play services' on-connected step; the app never reaches it. */
package unnamed;

public final class ConnectTask {
    public ConnectTask(ConnectionManager manager) {}
}
