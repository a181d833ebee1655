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
		UserProperty current = this.measurement.service;
		// With no current sink the value is logged and dropped, not kept for later.
		if(current == null)
		{
			measurement.getLogger().error.log("Discarding data. Failed to set user property");
			return;
		}
		
        // When forceNull is set, null is passed in place of the property.
        this.measurement.setProperty(current, this.forceNull ? null : this.property, this.info);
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
