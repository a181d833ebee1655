package unnamed;

import com.google.android.gms.internal.measurement.zzml;

import java.util.List;

public final class ConfigIntSupplier implements ValueProvider {
    public static final ValueProvider instance = new ConfigIntSupplier();

    @Override
    public final Object supply() {
        List flags = FlagRegistry.flags;
        // Casts zzml.zzf()'s result to int, so callers get an Integer.
        return (int) zzml.zzf();
    }
}
