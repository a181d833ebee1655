package unnamed;

import com.google.android.gms.internal.measurement.zzmf;

import java.util.List;

public final class IntFlagSupplier implements ValueProvider {
    public static final ValueProvider instance = new IntFlagSupplier();

    @Override
    public final Object supply() {
        List flags = FlagRegistry.flags;
        // Casts zzmf.zzad()'s result to int, so callers get an Integer.
        return (int) zzmf.zzad();
    }
}
