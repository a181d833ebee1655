package unnamed;

import com.google.android.gms.internal.measurement.zzlo;

import java.util.List;

/**
 * Implementation of {@link Supplier} that returns {@code zzlo.zzd()}.
 */
public final class ListFlagSupplier implements Supplier {
  /**
   * This is a shared instance; get delegates on every call and caches nothing.
   */
  public static final Supplier INSTANCE = new ListFlagSupplier();

  @Override
  public final Object get() {
    List flags = Constants.flags;
    return zzlo.zzd();
  }
}
