package unnamed;

import com.google.android.gms.internal.measurement.zzmf;

import java.util.List;

public final class FlagValueSupplier implements ValueProvider {
    /**
     * One shared instance; the class keeps no state of its own.
     */
    public static final ValueProvider instance = new FlagValueSupplier();

    @Override
    public final Object supply() {
        List flags = FlagRegistry.flags;
        // Returns whatever zzmf.zzag() yields, boxed as an Object.
        return zzmf.zzag();
    }
}
