/* Stand-in for a Play services measurement flag class (internal); the app never reaches it. */
package com.google.android.gms.internal.measurement;

public final class zzmf {
    public static String zzc() { return ""; }
    public static boolean zzl() { return false; }
    public static boolean zzag() { return false; }
    public static long zzad() { return 0L; }
    public static boolean zzah() { return false; }
    public static boolean zzf() { return false; }
    public static long zzh() { return 0L; }
}
