/*
 * Holds app measurement settings copied field by field from a zzae parameters object, together
 * with the application context and an optional start time.
 */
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
    public String applicationName;
    public String appId;
    public long firstOpenTimestamp;

    public boolean collectionEnabled = true;
    public Boolean dataCollectionDefaultEnabled;

    public zzae metadata;

    public Long startTime;

    public AppMetadata(Context context, zzae parameters, Long startTime) {
        // The parameter is replaced by its application context before the null check, so the check
        // applies to that result.
        context = context.getApplicationContext();
        Checks.checkNotNull(context);
        this.context = context;
        this.startTime = startTime;
        // With null parameters every field keeps its default, so collectionEnabled stays true and
        // the other fields stay null or 0.
        if (parameters != null) {
            this.metadata = parameters;
            this.appId = parameters.zzf;
            this.applicationName = parameters.zze;
            this.packageName = parameters.zzd;
            this.collectionEnabled = parameters.zzc;
            this.firstOpenTimestamp = parameters.zzb;

            Bundle extras = parameters.zzg;
            if (extras != null) {
                // A bundle without the key yields true, while a missing bundle leaves this field
                // null.
                this.dataCollectionDefaultEnabled = extras.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
