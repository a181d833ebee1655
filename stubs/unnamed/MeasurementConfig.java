/* Stand-in for the measurement library's config component; the app never reaches it. */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;

public final class MeasurementConfig extends ComponentBase {
    public MeasurementConfig(MeasurementManager manager) { super(manager); }

    public boolean isNetworkCheckBypassed() { return false; }

    public boolean isMeasurementDeactivated() {
        return Boolean.TRUE.equals(getBooleanMetaData("firebase_analytics_collection_deactivated"));
    }

    public boolean isEnabled(Supplier<Boolean> flag) { return Boolean.TRUE.equals(flag.get()); }

    public Boolean getBooleanMetaData(String key) {
        try {
            Bundle metaData = manager.context.getPackageManager().getApplicationInfo(manager.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData != null && metaData.containsKey(key) ? metaData.getBoolean(key) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
