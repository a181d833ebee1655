/* Stand-in for the measurement library's app identity component; the app never reaches it. */
package unnamed;

public final class AppInfo extends LifecycleComponent {
    public String gmpAppId, adMobAppId, gaAppId;

    public AppInfo(MeasurementManager manager) { super(manager); }

    public void ensureInitialized() {
        if (!initialized) throw new IllegalStateException("Not initialized");
    }
}
