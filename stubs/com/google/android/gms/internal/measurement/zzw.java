/* Stand-in for Play services measurement's bundle result callback (internal); the app never reaches it. */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface zzw {
    void zza(Bundle result);
}
