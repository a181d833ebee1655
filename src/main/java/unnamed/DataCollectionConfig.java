package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

/**
 * Determines whether data collection is enabled by default, from the shared preferences or else
 * from the application's manifest meta-data.
 */
public class DataCollectionConfig {

  /**
   * The key for the preference relating to "automatic data collection enabled".
   */
  private static final String AUTO_DATA_COLLECTION_ENABLED_PREFERENCE_KEY =
          "firebase_data_collection_default_enabled";
  /**
   * The provider passed in at construction.
   */
  public final DefaultsProvider defaults;
  /**
   * The shared preferences holding the setting.
   */
  public final SharedPreferences prefs;
  /** Application context */
  public final Context context;
  /** Data collection config */
  public boolean enabled;

  public DataCollectionConfig(Context context, String identifier, DefaultsProvider defaults) {
    // On API 24+, the device-protected storage makes the preference readable before the user
    // unlocks the device.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // use device protected storage where available
      context = context.createDeviceProtectedStorageContext();
    }
    this.context = context;
    // There is one preference file per identifier.
    this.prefs = context.getSharedPreferences(
            "com.google.firebase.common.prefs:" + identifier, Context.MODE_PRIVATE);
    this.defaults = defaults;
    if (prefs.contains(AUTO_DATA_COLLECTION_ENABLED_PREFERENCE_KEY)) {
      // The stored preference wins over the manifest. The true default never applies because the
      // key is known to exist.
      enabled = prefs.getBoolean(AUTO_DATA_COLLECTION_ENABLED_PREFERENCE_KEY, true);
    } else {
      // The manifest is consulted only when no preference was ever stored.
      enabled = getManifestValue(context);
    }
  }

  /**
   * Returns the manifest meta-data value for {@link #AUTO_DATA_COLLECTION_ENABLED_PREFERENCE_KEY},
   * or true if it is not set or the package cannot be found.
   */
  private static boolean getManifestValue(Context context) {
    try {
      PackageManager packageManager = context.getPackageManager();

      // A missing package manager, app info, meta-data or key all fall through to true.
      if (packageManager != null) {
        ApplicationInfo appInfo =
                packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        if (appInfo != null) {
          Bundle metaData = appInfo.metaData;
          if (metaData != null && metaData.containsKey(AUTO_DATA_COLLECTION_ENABLED_PREFERENCE_KEY)) {
            return appInfo.metaData.getBoolean(AUTO_DATA_COLLECTION_ENABLED_PREFERENCE_KEY);
          }
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      // Package not found, keep the default.
    }
    // Data collection defaults to enabled.
    return true;
  }
}
