/* Stand-in for the Tasks API's Tasks.await. */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class Tasks {
    /**
     * Unlike the Tasks API, lacks its main-thread check, which throws IllegalStateException.
     */
    public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
        synchronized (task.lock) {
            while (!task.complete) {
                task.lock.wait();
            }
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }
}
