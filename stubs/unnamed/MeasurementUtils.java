/* Stand-in for the measurement library's utilities component; the app never reaches it. */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.zzw;

public final class MeasurementUtils extends InitializableComponent {
    public MeasurementUtils(MeasurementManager manager) { super(manager); }

    @Override
    public boolean canSkipInit() { return false; }

    public boolean hasPermission(String permission) {
        return manager.context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** This app declares no measurement service. */
    public static boolean isServiceEnabled(Context context) { return false; }

    public boolean hasIdentifier(String gmpAppId, String adMobAppId, String gaAppId) {
        return !TextUtils.isEmpty(gmpAppId) || !TextUtils.isEmpty(adMobAppId) || !TextUtils.isEmpty(gaAppId);
    }

    public void sendString(zzw callback, String value) {
        Bundle b = new Bundle();
        b.putString("r", value);
        callback.zza(b);
    }
}
