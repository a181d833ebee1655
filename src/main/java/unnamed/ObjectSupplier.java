package unnamed;

import com.google.android.gms.internal.measurement.zzoz;

import java.util.List;

public final class ObjectSupplier implements Supplier {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final Supplier INSTANCE = new ObjectSupplier();

    @Override
    public final Object get() {
        // Loads the flag constants before the value is read
        List list = Constants.flags;
        return zzoz.zzc();
    }
}
