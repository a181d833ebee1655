package unnamed;

import com.google.android.gms.internal.measurement.zzmy;

import java.util.List;

/** Implementation of {@link Supplier} that returns {@code zzmy.zzc()}. */
public final class DebugFlagSupplier implements Supplier {
  /**
   * This is a shared instance; get delegates on every call and caches nothing.
   */
  public static final Supplier INSTANCE = new DebugFlagSupplier();

  @Override
  public final Object get() {
    List flags = Constants.flags;
    return zzmy.zzc();
  }
}
