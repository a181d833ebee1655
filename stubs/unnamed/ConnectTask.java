/* Stand-in for Play services' on-connected step; no job reaches it. */
package unnamed;

public final class ConnectTask {
    public final ConnectionManager manager;

    public ConnectTask(ConnectionManager manager) { this.manager = manager; }
}
