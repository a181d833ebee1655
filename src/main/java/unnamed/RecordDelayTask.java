/*
 * Holds a delay value so that running the task later passes that delay to the owner's recordDelay.
 */
package unnamed;

public final class RecordDelayTask implements Runnable {

    public final AdStatsTracker owner;
    public final long delay;

    public RecordDelayTask(AdStatsTracker owner, long delay) {
        this.owner = owner;
        this.delay = delay;
    }

    @Override
    public final void run() {
        owner.recordDelay(delay);
    }

}
