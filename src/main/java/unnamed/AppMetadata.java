package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzae;

/**
 * All app measurement information.
 */


public final class AppMetadata {

    public final Context context;

    public String packageName;
    public String appName;
    public String appId;
    public long firstOpenTimestamp;

    public boolean collectionEnabled = true;
    public Boolean dataCollectionDefaultEnabled;

    public zzae metadata;

    public Long sessionId;

    public AppMetadata(Context context, zzae parameters, Long sessionId) {
        // Keeps the application context rather than the one passed in.
        context = context.getApplicationContext();
        Checks.checkNotNull(context);
        this.context = context;
        this.sessionId = sessionId;
        // Without parameters, the fields keep their defaults: collection enabled, everything else
        // null or zero.
        if (parameters != null) {
            this.metadata = parameters;
            this.appId = parameters.zzf;
            this.appName = parameters.zze;
            this.packageName = parameters.zzd;
            this.collectionEnabled = parameters.zzc;
            this.firstOpenTimestamp = parameters.zzb;

            Bundle zzg = parameters.zzg;
            // This stays null without the bundle. With a bundle, a missing key reads as true.
            if (zzg != null) {
                this.dataCollectionDefaultEnabled = zzg.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
