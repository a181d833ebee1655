/* Stand-in for Play services' GoogleApiClient implementation; the app never reaches it. */
package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class ConnectionManager {
    public final Lock lock = new ReentrantLock();
    public boolean resolving;
    public ConnectionOptions options;
    public ConnectionListener listener;

    public abstract void clearPending();

    public abstract void connect();

    public abstract void handleFailure(ConnectionResult result);
}
