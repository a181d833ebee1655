/* Stand-in for Play services' client event queue; no job reaches it. */
package unnamed;

public interface ConnectionListener {
    void enqueue(ConnectTask task);
}
