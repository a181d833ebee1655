/* Stand-in for a measurement library component (TaskScheduler); the app never reaches it. */
package unnamed;

public final class TaskScheduler extends LifecycleComponent {
    public TaskScheduler(MeasurementManager manager) { super(manager); }
}
