package unnamed;

import com.google.android.gms.internal.measurement.zzml;

import java.util.List;

public final class CountProvider implements ValueProvider
{
    public static final ValueProvider instance = new CountProvider();

    @Override
    public final Object get()
    {
        List flags = FlagRegistry.flags;
        return zzml.zze();
    }
}
