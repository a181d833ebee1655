/*
 * Supplier whose get returns the result of zzmf.zzc() on each call, shared through the single
 * INSTANCE.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzmf;

public final class EmptyMfListSupplier implements Supplier {
    public static final Supplier INSTANCE = new EmptyMfListSupplier();

    @Override
    public final Object get() {
        return zzmf.zzc();
    }
}
