package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

/**
 * This device's id, as listed in Senders, Children and Parents and sent with each record and
 * report. It is made once and kept in the default SharedPreferences.
 */
public final class DeviceId {
    public static final String KEY = "device_id";
    public static String id;

    public static synchronized void load(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, id).apply();
        }
    }
}
