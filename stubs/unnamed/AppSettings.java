/* Stand-in for a measurement library component (AppSettings); the app never reaches it. */
package unnamed;

public final class AppSettings extends InitializableComponent {
    public AppSettings(MeasurementManager manager) { super(manager); }

    @Override
    public boolean canSkipInit() { return false; }
}
