/*
 * Relays connection events to a ConnectionManager, taking its lock while it reads or changes the
 * manager's state.
 */
package unnamed;

import android.os.Bundle;

public final class ConnectionRelay implements ClientCallbacks.ConnectionCallbacks, ClientCallbacks.ConnectionFailedListener {
    public final ConnectionManager client;

    public ConnectionRelay(ConnectionManager client, ConnectionOptions options) {
        this.client = client;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        this.client.lock.lock();
        try {
            // A retry happens only while resolving and only for a non-success result: pending work
            // is cleared, then connect runs again; every other result goes to handleFailure.
            boolean isRecoverable = this.client.resolving && !result.isSuccess();
            if (isRecoverable) {
                this.client.clearPending();
                this.client.connect();
            } else {
                this.client.handleFailure(result);
            }
        } finally {
            this.client.lock.unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {}

    @Override
    public final void onConnected(Bundle bundle) {
        if (this.client.options.enabled) {
            // The listener may be cleared concurrently, so it is only used under the lock
            this.client.lock.lock();
            try {
                ConnectionListener eventQueue = this.client.listener;
                if (eventQueue != null) {
                    eventQueue.enqueue(new ConnectTask(this.client));
                }
            } finally {
                this.client.lock.unlock();
            }
            return;
        }
        // With options disabled, the listener is read directly and the task is enqueued without
        // taking the lock.
        ConnectionListener eventQueue = this.client.listener;
        eventQueue.enqueue(new ConnectTask(this.client));
    }
}
