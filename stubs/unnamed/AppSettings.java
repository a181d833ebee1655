/* Stand-in for a measurement library component (AppSettings); no job reaches it. */
package unnamed;

public final class AppSettings extends InitializableComponent {
    public AppSettings(MeasurementManager manager) { super(manager); }

    @Override
    public boolean canSkipInit() { return false; }
}
