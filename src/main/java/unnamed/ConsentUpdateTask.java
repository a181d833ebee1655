/*
 * Runnable that passes the stored enabled value, which may be null, to
 * EventLogger.applyMeasurementEnabled, always with true as the second argument.
 */
package unnamed;

public final class ConsentUpdateTask implements Runnable {

    public ConsentUpdateTask(EventLogger owner, Boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    public final EventLogger owner;
    public final Boolean enabled;

    @Override
    public final void run() {
        this.owner.applyMeasurementEnabled(enabled, true);
    }
}
