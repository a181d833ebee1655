package unnamed;

import com.google.android.gms.internal.measurement.zzmf;

import java.util.List;

/** Implementation of {@link Supplier} that returns {@code zzmf.zzf()}. */
public final class MetricsFlagSupplier implements Supplier {
  /**
   * This is a shared instance; get delegates on every call and caches nothing.
   */
  public static final Supplier INSTANCE = new MetricsFlagSupplier();

  @Override
  public final Object get() {
    List flags = Constants.flags;
    return zzmf.zzf();
  }
}
