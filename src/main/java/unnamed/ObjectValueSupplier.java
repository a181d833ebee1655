/*
 * Shared Supplier whose get reads Constants.flags and returns the result of zzmf.zzah() unchanged.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzmf;

import java.util.List;

public final class ObjectValueSupplier implements Supplier {
    public static final Supplier INSTANCE = new ObjectValueSupplier();

    @Override
    public final Object get() {
        List entries = Constants.flags;
        return zzmf.zzah();
    }
}
