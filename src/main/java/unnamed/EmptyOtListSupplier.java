/*
 * Supplier whose get returns the result of zzot.zzb() on each call, shared through the single
 * INSTANCE.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzot;

public final class EmptyOtListSupplier implements Supplier {
    public static final Supplier INSTANCE = new EmptyOtListSupplier();

    @Override
    public final Object get() {
        return zzot.zzb();
    }
}
