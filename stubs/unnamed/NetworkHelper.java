/* Stand-in for a measurement library component (NetworkHelper); no job reaches it. */
package unnamed;

public final class NetworkHelper extends InitializableComponent {
    public NetworkHelper(MeasurementManager manager) { super(manager); }

    @Override
    public boolean canSkipInit() { return false; }
}
