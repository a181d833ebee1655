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
		JobService service = this.service;
		JobLogger log = this.logger;
		JobParameters parameters = this.jobParameters;
        // Throws NullPointerException if service is null, before anything is logged or completed.
        service.getClass();
        log.info.log("AppMeasurementJobService processed last upload request.");
        ((JobHelper)service.jobHelper).complete(parameters, false);
	}

	public UploadJobTask(JobService service, JobLogger logger, JobParameters jobParameters)
	{
		this.service = service;
		this.logger = logger;
		this.jobParameters = jobParameters;
	}
}
