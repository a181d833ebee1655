/* Stand-in for SafetyNet's client builder; the app never reaches it. */
package unnamed;

import com.google.android.gms.internal.safetynet.zzx;

public final class SafetyNetClientBuilder extends ApiDescriptor.Builder<zzx, ApiDescriptor.Options.NoOptions> {}
