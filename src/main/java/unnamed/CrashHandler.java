package unnamed;

import android.util.Log;

/** Logs an uncaught exception, then hands it to the handler that was the default before. */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Log.e("CrashHandler", "uncaught in " + thread.getName(), error);
        if (next != null)
            next.uncaughtException(thread, error);
        else
            thread.getThreadGroup().uncaughtException(thread, error);
    }
}
