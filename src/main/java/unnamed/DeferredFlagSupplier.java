package unnamed;

import com.google.android.gms.internal.measurement.zznp;

import java.util.List;

/** Implementation of {@link Supplier} that returns {@code zznp.zzb()}. */
public final class DeferredFlagSupplier implements Supplier {
  /**
   * This is a shared instance; get delegates on every call and caches nothing.
   */
  public static final Supplier INSTANCE = new DeferredFlagSupplier();

  @Override
  public final Object get() {
    List flags = Constants.flags;
    return zznp.zzb();
  }
}
