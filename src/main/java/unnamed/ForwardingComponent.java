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
        manager.getWorker().start();
    }

    @Override
    public void stop()
    {
        manager.getWorker().stop();
    }

    /**
     * Each getter delegates to the manager, whatever its name says.
     */
    public EventRouter getConfig()
    {
        return manager.getEventRouter();
    }

    public ActivityTracker getRequestQueue()
    {
        return manager.getActivityTracker();
    }

    public AppInfo getSessionStore()
    {
        return manager.getAppInfo();
    }

    public AppIdHelper getCacheStore()
    {
        return manager.getAppIdHelper();
    }

    public Database getEventLog()
    {
        return manager.getDatabase();
    }

    public Scheduler getScheduler()
    {
        return manager.getScheduler();
    }
}
