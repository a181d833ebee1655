/*
 * Supplier whose shared instance returns zzmf.zzh() cast to int, so get() hands back an Integer.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzmf;

import java.util.List;

public final class SizeProvider implements Supplier
{
    public static final Supplier instance = new SizeProvider();

    @Override
    public final Object get()
    {
        List flags = Constants.flags;
        return (int) zzmf.zzh();
    }
}
