/*
 * Shared singleton Supplier whose get method returns the result of calling zznv.zzc() on every
 * request.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zznv;

import java.util.List;

public final class EmptyResultSupplier
  implements Supplier
{
  public static final Supplier INSTANCE = new EmptyResultSupplier();

  @Override
  public final Object get()
  {
    List values = Constants.flags;
    return zznv.zzc();
  }
}
