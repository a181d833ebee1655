package unnamed;

import com.google.android.gms.internal.measurement.zzoz;

import java.util.List;

public final class ObjectSupplier implements ValueProvider {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final ValueProvider INSTANCE = new ObjectSupplier();

    @Override
    public final Object get() {
        // Loads the flag constants before the value is read
        List list = Constants.flagList;
        return zzoz.zzc();
    }
}
