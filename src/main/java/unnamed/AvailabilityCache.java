package unnamed;

import android.content.Context;
import android.util.SparseIntArray;

/**
 * Caches availability codes keyed by minimum APK version; -1 means no entry.
 */
public class AvailabilityCache {
    public final SparseIntArray cache = new SparseIntArray();
    public AvailabilityHelper helper;

    public AvailabilityCache(AvailabilityHelper helper) {
        if (helper == null) {
            throw new NullPointerException("null reference");
        }
        this.helper = helper;
    }

    public int getAvailabilityCode(Context context, ApiDescriptor.Client client) {
        if (context == null) {
            throw new NullPointerException("null reference");
        } else if (client == null) {
            throw new NullPointerException("null reference");
        } else if (!client.requiresGooglePlayServices()) {
            // Clients that do not need Play services always get SUCCESS and are never cached.
            return ConnectionResult.SUCCESS;
        } else {
            int minApkVersion = client.getMinApkVersion();
            int code = this.cache.get(minApkVersion, -1);
            if (code != -1) {
                return code;
            }
            // A newer version already known to be available covers this one
            int i = 0;
            while (true) {
                if (i >= this.cache.size()) {
                    code = -1;
                    break;
                }
                int key = this.cache.keyAt(i);
                // Only a cached SUCCESS for a higher version decides; other codes for higher versions
                // are ignored.
                if (key > minApkVersion && this.cache.get(key) == ConnectionResult.SUCCESS) {
                    code = ConnectionResult.SUCCESS;
                    break;
                }
                i++;
            }
            if (code == -1) {
                code = this.helper.resolve(context, minApkVersion);
            }
            // Both resolved and inferred codes are cached. For example, SUCCESS stored for version 20
            // later answers version 15 without calling the helper.
            this.cache.put(minApkVersion, code);
            return code;
        }
    }
}
