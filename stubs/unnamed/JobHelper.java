/* Stand-in for the measurement library's job completion callback; the app never reaches it. */
package unnamed;

import android.app.job.JobParameters;

public interface JobHelper {
    void complete(JobParameters parameters, boolean reschedule);
}
