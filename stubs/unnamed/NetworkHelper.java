/* Stand-in for a measurement library component (NetworkHelper); the app never reaches it. */
package unnamed;

public final class NetworkHelper extends InitializableComponent {
    public NetworkHelper(MeasurementManager manager) { super(manager); }

    @Override
    public boolean canSkipInit() { return false; }
}
