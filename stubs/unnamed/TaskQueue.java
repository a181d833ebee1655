/* Stand-in for the measurement library's worker queue; the app never reaches it. */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskQueue extends InitializableComponent {
    private volatile Thread thread;
    private ExecutorService worker;

    public TaskQueue(MeasurementManager manager) { super(manager); }

    @Override
    public boolean canSkipInit() { return false; }

    public synchronized void start() {
        if (worker == null) worker = Executors.newSingleThreadExecutor(runnable -> thread = new Thread(runnable, "Measurement Worker"));
    }

    public synchronized void stop() {
        if (worker != null) worker.shutdown();
        worker = null;
    }

    public synchronized void post(Runnable task) {
        start();
        worker.execute(task);
    }

    public void assertOnWorkerThread() {
        if (Thread.currentThread() != thread) throw new IllegalStateException("Call expected from worker thread");
    }
}
