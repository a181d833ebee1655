/* Stand-in for the measurement library's preference store; the app never reaches it. */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesStore extends InitializableComponent {
    public final StringPreference appInstanceId = new StringPreference(this, "app_instance_id"), cachedReferrer = new StringPreference(this, "deferred_attribution_cache");
    public final LongPreference sessionTimeout = new LongPreference(this, "session_timeout", 1800000L), cacheTimestamp = new LongPreference(this, "deferred_attribution_cache_timestamp", 0L);

    public PreferencesStore(MeasurementManager manager) { super(manager); }

    @Override
    public boolean canSkipInit() { return false; }

    public SharedPreferences getPreferences() { return manager.context.getSharedPreferences("measurement.prefs", Context.MODE_PRIVATE); }

    public Boolean getMeasurementEnabled() {
        SharedPreferences preferences = getPreferences();
        return preferences.contains("measurement_enabled") ? preferences.getBoolean("measurement_enabled", true) : null;
    }

    public ConsentSettings getConsentSettings() { return new ConsentSettings(getPreferences().getBoolean("analytics_storage", true)); }

    public static final class ConsentSettings {
        public final boolean analyticsStorage;

        ConsentSettings(boolean analyticsStorage) { this.analyticsStorage = analyticsStorage; }

        public boolean isAnalyticsStorageGranted() { return analyticsStorage; }
    }
}
