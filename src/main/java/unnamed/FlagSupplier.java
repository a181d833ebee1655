package unnamed;

import com.google.android.gms.internal.measurement.zzmf;

import java.util.List;

public final class FlagSupplier
  implements Supplier
{
  public static final Supplier INSTANCE = new FlagSupplier();
  
  @Override
  public final Object get()
  {
    List flags = Constants.flags;
    return zzmf.zzl();
  }
}
