/* Stand-in for a measurement library component (Uploader); the app never reaches it. */
package unnamed;

public final class Uploader extends LifecycleComponent {
    public Uploader(MeasurementManager manager) { super(manager); }
}
