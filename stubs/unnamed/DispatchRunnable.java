/* Stand-in for Firebase's runnable that hands a task to its listener; the app never reaches it. */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final TaskEvents.Listener listener;
    public final TaskResult task;

    public DispatchRunnable(TaskEvents.Listener listener, TaskResult task) {
        this.listener = listener;
        this.task = task;
    }

    public void run() { listener.onResult(task); }
}
