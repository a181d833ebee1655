package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertyTask implements Runnable
{
	public final String propertyName;
	public final boolean flag;
	public final String propertyValue;
	public final EventLogger service;
	public final AtomicReference resultRef;

	@Override
	public final void run()
	{
		final MeasurementService measurement = ((ComponentBase)service).manager.getMeasurementService();
		// Thread and readiness checks run before the request info is built.
		measurement.checkThread();
		measurement.checkReady();
		RequestInfo info = measurement.createRequestInfo(false);
		// resultRef goes to the submitted task; this method never sets it itself.
		measurement.submit(new GetUserPropertiesTask(measurement, resultRef, (String)null, this.propertyName, this.propertyValue, this.flag, info));
	}

	public UserPropertyTask(EventLogger service, AtomicReference resultRef, String propertyName, String propertyValue, boolean flag)

	{
		this.service = service;
		this.resultRef = resultRef;
		this.propertyName = propertyName;
		this.propertyValue = propertyValue;
		this.flag = flag;
	}
}
