/*
 * Supplier whose shared instance returns whatever zzml.zze() yields on each get() call, read from
 * Constants.flags beforehand.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzml;

import java.util.List;

public final class CountProvider implements Supplier
{
    public static final Supplier instance = new CountProvider();

    @Override
    public final Object get()
    {
        List flags = Constants.flags;
        return zzml.zze();
    }
}
