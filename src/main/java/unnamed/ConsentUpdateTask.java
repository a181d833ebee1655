package unnamed;

public final class ConsentUpdateTask implements Runnable {

    public ConsentUpdateTask(EventLogger owner, Boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    public final EventLogger owner;
    public final Boolean flag;

    @Override
    public final void run() {
        // Runs applyMeasurementEnabled on whichever thread executes this task, passing true as the
        // second argument.
        this.owner.applyMeasurementEnabled(flag, true);
    }
}
