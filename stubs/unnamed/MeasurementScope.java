/* Stand-in for the measurement library's scope interface; the app never reaches it. */
package unnamed;

import android.content.Context;

public interface MeasurementScope {
    TaskExecutor getExecutor();
    TaskQueue getTaskQueue();
    TimeSource getClock();
    Context getContext();
    JobLogger getLogger();
}
