/*
 * Shared Supplier whose get reads Constants.flags and returns zzoi.zzb() cast to int and boxed as
 * Integer.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzoi;

import java.util.List;

public final class IntSupplier implements Supplier {
    public static final Supplier INSTANCE = new IntSupplier();

    @Override
    public final Object get() {
        List entries = Constants.flags;
        return Integer.valueOf((int) zzoi.zzb());
    }
}
