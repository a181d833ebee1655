package unnamed;

import com.google.android.gms.internal.measurement.zzoh;

import java.util.List;

public final class OptionSupplier
  implements Supplier
{
  public static final Supplier INSTANCE = new OptionSupplier();
  
  @Override
  public final Object get()
  {
    List flags = Constants.flags;
    return zzoh.zzd();
  }
}
