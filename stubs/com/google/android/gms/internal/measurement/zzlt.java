/* Stand-in for a Play services measurement flag class (internal); the app never reaches it. */
package com.google.android.gms.internal.measurement;

public final class zzlt {
    public static boolean zzb() { return false; }
}
