/* Stand-in for the measurement library's component with shared getters; the app never reaches it. */
package unnamed;

public abstract class AnalyticsComponent extends LifecycleComponent {
    public AnalyticsComponent(MeasurementManager manager) { super(manager); }

    public PreferencesStore getPreferences() { return manager.getPreferences(); }

    public MeasurementUtils getUtils() { return manager.getUtils(); }

    public EventLogger getEventLogger() { return manager.getEventLogger(); }
}
