/*
 * Shared Supplier singleton whose get returns the result of zzml.zzf() cast to int and boxed.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzml;

import java.util.List;

public final class ConfigIntSupplier implements Supplier {
    public static final Supplier instance = new ConfigIntSupplier();

    @Override
    public final Object get() {
        List flags = Constants.flags;
        return (int) zzml.zzf();
    }
}
