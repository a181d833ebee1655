/* Stand-in for a measurement library component (Diagnostics); the app never reaches it. */
package unnamed;

public final class Diagnostics extends InitializableComponent {
    public Diagnostics(MeasurementManager manager) { super(manager); }

    @Override
    public boolean canSkipInit() { return false; }
}
