/* Stand-in for the measurement library's component marked initialized after creation; the app never reaches it. */
package unnamed;

public abstract class LifecycleComponent extends ComponentBase {
    public boolean initialized;

    public LifecycleComponent(MeasurementManager manager) { super(manager); }

    public final void markInitialized() { initialized = true; }
}
