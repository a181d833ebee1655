package unnamed;

public final class ConsentUpdateTask implements Runnable {

    public ConsentUpdateTask(ServiceRef owner, Boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    public final ServiceRef owner;
    public final Boolean flag;

    @Override
    public final void run() {
        // Runs applyMeasurementEnabled on whichever thread executes this task, passing true as the
        // second argument.
        this.owner.applyMeasurementEnabled(flag, true);
    }
}
