package unnamed;

import java.util.ArrayList;

// Adds the task to the runner's pending list, then lets the runner work off the list.
public final class QueueTask implements Runnable {
    public QueueTask(TaskRunner owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    public final TaskRunner owner;
    public final Runnable task;

    @Override
    public final void run() {
        this.owner.ensureInitialized();
        // The pending list is created lazily and is touched only on the worker thread. Tasks are
        // appended in arrival order.
        owner.checkOnWorkerThread();
        if (owner.pendingTasks == null) {
            owner.pendingTasks = new ArrayList<Runnable>();
        }
        owner.pendingTasks.add(task);
        this.owner.runPendingTasks();
    }
}
