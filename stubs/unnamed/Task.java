/* Stand-in for the Tasks API's Task, joined with its completion source (setResult, setException).
 * As in the Tasks API, completion listeners run on the main thread. */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    private T result;
    private Exception exception;
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();

    public void setResult(T value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(T value, Exception e) {
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            result = value;
            exception = e;
        }
        notifyListeners();
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public T getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
        notifyListeners();
        return this;
    }

    /** Wakes whoever waits for the task and, once it is complete, hands it to each listener. */
    public void notifyListeners() {
        final List<OnCompleteListener<T>> pending;
        synchronized (lock) {
            lock.notifyAll();
            if (!complete) {
                return;
            }
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (final OnCompleteListener<T> listener : pending) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(Task.this);
                }
            });
        }
    }

    private void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** Posts to the main looper; with no main looper (a plain JVM) runs at once. */
    static void runOnMain(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            runnable.run();
        } else {
            new Handler(main).post(runnable);
        }
    }
}
