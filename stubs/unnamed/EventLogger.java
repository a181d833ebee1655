/* Stand-in for the measurement library's event logger component; the app never reaches it. */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class EventLogger extends LifecycleComponent {
    public LifecycleCallbacks lifecycleCallbacks;
    public final AtomicReference<String> cachedAppInstanceId = new AtomicReference<>();

    public EventLogger(MeasurementManager manager) { super(manager); }

    public void applyMeasurementEnabled(Boolean enabled, boolean persist) {
        SharedPreferences.Editor editor = manager.getPreferences().getPreferences().edit();
        (enabled == null ? editor.remove("measurement_enabled") : editor.putBoolean("measurement_enabled", enabled)).apply();
    }

    /**
     * Only writes a verbose log line; the measurement library records the event.
     */
    public void logEvent(String origin, String name, Bundle params) { getLogger().verbose.log("Logging event", origin, name, params); }
}
