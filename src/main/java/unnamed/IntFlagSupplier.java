/*
 * Shared Supplier singleton whose get returns the result of zzmf.zzad() cast to int and boxed.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzmf;

import java.util.List;

public final class IntFlagSupplier implements Supplier {
    public static final Supplier instance = new IntFlagSupplier();

    @Override
    public final Object get() {
        List flags = Constants.flags;
        return (int) zzmf.zzad();
    }
}
