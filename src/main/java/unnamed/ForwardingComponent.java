/*
 * Component that hands out the services owned by the MeasurementManager passed to its constructor.
 * getUploader checks the manager's uploader before returning it. start and stop forward to the
 * manager's task queue. The other getters return the manager's objects as they are.
 */
package unnamed;

public class ForwardingComponent extends ComponentBase implements Startable
{
    public ForwardingComponent(MeasurementManager manager)
    {
        super(manager);
    }

    public Uploader getUploader()
    {
        // The check runs on every call, so a caller never gets the uploader without it first
        // passing through checkInitialized.
        MeasurementManager.checkInitialized(manager.uploader);
        return manager.uploader;
    }

    @Override
    public void start()
    {
        manager.getTaskQueue().start();
    }

    @Override
    public void stop()
    {
        manager.getTaskQueue().stop();
    }

    /**
     * Each getter delegates to the manager, under the same name.
     */
    public AdStatsTracker getAdStatsTracker()
    {
        return manager.getAdStatsTracker();
    }

    public EventLogger getEventLogger()
    {
        return manager.getEventLogger();
    }

    public AppInfo getAppInfo()
    {
        return manager.getAppInfo();
    }

    public MeasurementService getMeasurementService()
    {
        return manager.getMeasurementService();
    }

    public MeasurementDatabase getDatabase()
    {
        return manager.getDatabase();
    }

    public TaskScheduler getScheduler()
    {
        return manager.getScheduler();
    }
}
