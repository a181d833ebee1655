/* Stand-in for a Play services measurement flag class (internal); the app never reaches it. */
package com.google.android.gms.internal.measurement;

public final class zzon {
    public static String zzb() { return ""; }
}
