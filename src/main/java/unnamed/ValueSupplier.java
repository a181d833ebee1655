/*
 * Shared Supplier instance; get reads Constants.flags and returns whatever zzms.zzc() yields.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzms;

import java.util.List;

public final class ValueSupplier implements Supplier {
    public static final Supplier INSTANCE = new ValueSupplier();

    @Override
    public final Object get() {
        List entries = Constants.flags;
        return zzms.zzc();
    }
}
