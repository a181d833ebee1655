/*
 * Supplier whose get returns the result of zzmr.zzb() on each call, shared through the single
 * INSTANCE.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzmr;

public final class EmptyMrListSupplier implements Supplier {
    public static final Supplier INSTANCE = new EmptyMrListSupplier();

    @Override
    public final Object get() {
        return zzmr.zzb();
    }
}
