/*
 * Sends one user property to the measurement service's remote service and then flushes. When
 * forceNull is set, null goes in place of the property.
 */
package unnamed;

public final class SetUserPropertyTask implements Runnable
{
	public final MeasurementService measurement;
	public final boolean forceNull;
	public final PropertyValue property;
	public final RequestInfo info;

	@Override
	public final void run()
	{
		// The service is read once into a local, so the null check and the setProperty call use
		// the same reference.
		RemoteMeasurementService service = this.measurement.service;
		// With no remote service the value is logged and dropped, not kept for later.
		if(service == null)
		{
			measurement.getLogger().error.log("Discarding data. Failed to set user property");
			return;
		}
		
        this.measurement.setProperty(service, this.forceNull ? null : this.property, this.info);
        // flush is reached only when a remote service was present.
        this.measurement.flush();
	}

	public SetUserPropertyTask(MeasurementService measurement, boolean forceNull, PropertyValue property, RequestInfo info)
	{
		this.measurement = measurement;
		this.forceNull = forceNull;
		this.property = property;
		this.info = info;
	}
}
