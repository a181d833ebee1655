/*
 * Supplier whose shared instance returns whatever zzon.zzb() yields on each get() call, read from
 * Constants.flags beforehand.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzon;

import java.util.List;

public final class ServiceNameProvider implements Supplier
{

    public static final Supplier instance = new ServiceNameProvider();

    @Override
    public final Object get()
    {
        List flags = Constants.flags;
        return zzon.zzb();
    }

}
