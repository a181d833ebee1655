/* Stand-in for Play services' client event queue; the app never reaches it. */
package unnamed;

public interface ConnectionListener {
    void enqueue(ConnectTask task);
}
