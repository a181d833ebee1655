/* Stand-in for the Play services measurement flag initialiser (internal); the app never reaches it. */
package com.google.android.gms.internal.measurement;

import android.content.Context;

public final class zzdh {
    public static void zza(Context context) {}
}
