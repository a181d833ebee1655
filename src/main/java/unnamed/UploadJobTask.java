/*
 * Logs that an upload request was handled and reports the job as complete to the service's job
 * helper.
 */
package unnamed;

import android.app.job.JobParameters;

public final class UploadJobTask implements Runnable
{
	public final JobLogger logger;
	public final JobParameters jobParameters;
	public final JobService service;

	@Override
	public final void run()
	{
        // getClass throws NullPointerException when service is null, before anything is logged or
        // completed.
        service.getClass();
        logger.info.log("AppMeasurementJobService processed last upload request.");
        service.jobHelper.complete(jobParameters, false);
	}

	public UploadJobTask(JobService service, JobLogger logger, JobParameters jobParameters)
	{
		this.service = service;
		this.logger = logger;
		this.jobParameters = jobParameters;
	}
}
