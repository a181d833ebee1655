package unnamed;

import com.google.android.gms.internal.measurement.zzpa;

import java.util.List;

public final class EmptySupplier implements Supplier
{
	/**
	 * The class holds no state, so one shared instance serves everywhere.
	 */
	public static final Supplier INSTANCE = new EmptySupplier();

	@Override
	public final Object get()
	{
		// the value read here is not used
		List ignored = Constants.flags;
		return zzpa.zzc();
	}
}
