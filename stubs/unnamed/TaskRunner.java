/* Stand-in for the measurement library's pending-task runner; the app never reaches it. */
package unnamed;

import java.util.List;

public final class TaskRunner extends ComponentBase {
    public List<Runnable> pendingTasks;

    public TaskRunner(MeasurementManager manager) { super(manager); }

    public void ensureInitialized() {}

    public void checkOnWorkerThread() { getTaskQueue().assertOnWorkerThread(); }

    public void runPendingTasks() {
        for (Runnable r : pendingTasks) r.run();
        pendingTasks.clear();
    }
}
