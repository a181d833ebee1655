/* Stand-in for Play services' Parcel helper; the app never reaches it. */
package com.google.android.gms.internal.common;

import android.os.IInterface;
import android.os.Parcel;

public final class zzd {
    public static void zza(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
