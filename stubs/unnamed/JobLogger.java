/* Stand-in for the measurement library's logger component; the app never reaches it. */
package unnamed;

import android.util.Log;

import java.util.Arrays;

public final class JobLogger extends InitializableComponent {
    public final Level verbose = new Level(Log.VERBOSE), debug = new Level(Log.DEBUG), info = new Level(Log.INFO), warn = new Level(Log.WARN), error = new Level(Log.ERROR);

    public JobLogger(MeasurementManager manager) { super(manager); }

    @Override
    public boolean canSkipInit() { return false; }

    public static final class Level {
        final int priority;

        Level(int priority) { this.priority = priority; }

        /**
         * Always prints; the measurement logger first checks that the level is loggable.
         */
        public void log(String msg, Object... args) { Log.println(priority, "FA", args.length == 0 ? msg : msg + " " + Arrays.toString(args)); }

        public void logWith(String msg, Throwable error) { Log.println(priority, "FA", msg + ": " + error); }
    }
}
