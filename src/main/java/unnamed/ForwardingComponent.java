package unnamed;

public class ForwardingComponent extends ComponentBase implements Startable
{
    public ForwardingComponent(MeasurementManager measurementmanager)
    {
        super(measurementmanager);
    }

    /**
     * The uploader is passed through checkInitialized before it is returned.
     */
    public Uploader getContext()
    {
        MeasurementManager manager = this.manager;
        MeasurementManager.checkInitialized(manager.uploader);
        return manager.uploader;
    }

    @Override
    public void start()
    {
        // Start and stop go to the worker, not to this component.
        manager.getTaskQueue().start();
    }

    @Override
    public void stop()
    {
        manager.getTaskQueue().stop();
    }

    /**
     * Each getter delegates to the manager, whatever its name says.
     */
    public AdStatsTracker getConfig()
    {
        return manager.getAdStatsTracker();
    }

    public EventLogger getRequestQueue()
    {
        return manager.getEventLogger();
    }

    public AppInfo getSessionStore()
    {
        return manager.getAppInfo();
    }

    public MeasurementService getCacheStore()
    {
        return manager.getMeasurementService();
    }

    public MeasurementDatabase getEventLog()
    {
        return manager.getDatabase();
    }

    public TaskScheduler getScheduler()
    {
        return manager.getScheduler();
    }
}
