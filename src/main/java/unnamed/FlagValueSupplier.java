/*
 * Shared Supplier singleton whose get returns whatever zzmf.zzag() gives, read again on each call.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzmf;

import java.util.List;

public final class FlagValueSupplier implements Supplier {
    public static final Supplier instance = new FlagValueSupplier();

    @Override
    public final Object get() {
        List flags = Constants.flags;
        return zzmf.zzag();
    }
}
