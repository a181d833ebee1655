/* Stand-in for the measurement library's component base; the app never reaches it. */
package unnamed;

public abstract class ComponentBase {
    public final MeasurementManager manager;

    public ComponentBase(MeasurementManager manager) { this.manager = manager; }

    public JobLogger getLogger() { return manager.getLogger(); }

    public TaskQueue getTaskQueue() { return manager.getTaskQueue(); }
}
