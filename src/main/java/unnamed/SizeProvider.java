package unnamed;

import com.google.android.gms.internal.measurement.zzmf;

import java.util.List;

public final class SizeProvider implements ValueProvider
{
    public static final ValueProvider instance = new SizeProvider();

    /**
     * Returns zzmf.zzh() narrowed to int, boxed as Integer.
     */
    @Override
    public final Object get()
    {
        List flags = FlagRegistry.flags;
        return (int) zzmf.zzh();
    }
}
