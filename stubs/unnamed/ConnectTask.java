/* Stand-in for Play services' on-connected step; no job reaches it. */
package unnamed;

public final class ConnectTask {
    public ConnectTask(ConnectionManager manager) {}
}
