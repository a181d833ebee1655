/*
 * Looks up user properties by origin and name on the measurement service. It submits a
 * GetUserPropertiesTask that is handed the shared resultRef.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertyTask implements Runnable
{
	public final String origin;
	public final boolean includeInternal;
	public final String name;
	public final EventLogger eventLogger;
	public final AtomicReference resultRef;

	@Override
	public final void run()
	{
		final MeasurementService measurement = eventLogger.manager.getMeasurementService();
		// The thread and readiness checks run before request info is built, so nothing is
		// submitted if either check fails.
		measurement.checkThread();
		measurement.checkReady();
		RequestInfo info = measurement.createRequestInfo(false);
		measurement.submit(new GetUserPropertiesTask(measurement, resultRef, null, this.origin, this.name, this.includeInternal, info));
	}

	public UserPropertyTask(EventLogger eventLogger, AtomicReference resultRef, String origin, String name, boolean includeInternal)

	{
		this.eventLogger = eventLogger;
		this.resultRef = resultRef;
		this.origin = origin;
		this.name = name;
		this.includeInternal = includeInternal;
	}
}
