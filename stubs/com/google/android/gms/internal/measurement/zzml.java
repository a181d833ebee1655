/* Stand-in for a Play services measurement flag class (internal); the app never reaches it. */
package com.google.android.gms.internal.measurement;

public final class zzml {
    public static boolean zzb() { return false; }
    public static long zzf() { return 0L; }
    public static long zze() { return 0L; }
}
