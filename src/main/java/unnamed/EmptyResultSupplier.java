package unnamed;

import com.google.android.gms.internal.measurement.zznv;

import java.util.List;

public final class EmptyResultSupplier
  implements ValueProvider
{
  /**
   * Stateless, so the single INSTANCE can be shared by all callers.
   */
  public static final ValueProvider INSTANCE = new EmptyResultSupplier();

  @Override
  public final Object get()
  {
    List values = Constants.values;
    return zznv.zzc();
  }
}
