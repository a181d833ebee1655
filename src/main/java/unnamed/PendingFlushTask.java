package unnamed;

/**
 * Hands the pending value to every registered listener, then clears it.
 */
public final class PendingFlushTask implements Runnable {

    @Override
    public void run() {
        // Takes the outer lock before the inner one. Any other code holding both must use the same
        // order, or the two can deadlock.
        synchronized (ListenerRegistry.outerLock) {
            synchronized (ListenerRegistry.innerLock) {
                for (PendingValueListener listener : ListenerRegistry.listeners) {
                    listener.deliver(ListenerRegistry.pendingValue);
                }
                // Cleared while both locks are still held, so no other holder sees a value that
                // has already been delivered.
                ListenerRegistry.pendingValue = null;
            }
        }
    }
}
