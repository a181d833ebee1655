package unnamed;

import com.google.android.gms.internal.measurement.zzon;

import java.util.List;

public final class ServiceNameProvider implements ValueProvider
{

    public static final ValueProvider instance = new ServiceNameProvider();

    /**
     * Returns zzon.zzb() as is, freshly on every call.
     */
    @Override
    public final Object get()
    {
        List flags = FlagRegistry.flags;
        return zzon.zzb();
    }

}
