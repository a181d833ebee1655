package unnamed;

import com.google.android.gms.internal.measurement.zzlt;

import java.util.List;

public final class ConfigSupplier
  implements Supplier
{
  public static final Supplier INSTANCE = new ConfigSupplier();
  
  @Override
  public final Object get()
  {
    List flags = Constants.flags;
    return zzlt.zzb();
  }
}
