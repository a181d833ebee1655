/*
 * Declares the SafetyNet API entry: a client key and client builder, created once when the class
 * loads, are paired into the descriptor named SafetyNet.API.
 */
package unnamed;

import com.google.android.gms.internal.safetynet.zzk;
import com.google.android.gms.internal.safetynet.zzx;
import com.google.android.gms.internal.safetynet.zzy;

public final class SafetyNetApi
{
    public static final ApiDescriptor.Key<zzx> CLIENT_KEY;
    public static final ApiDescriptor.Builder<zzx, ApiDescriptor.Options.NoOptions> CLIENT_BUILDER;
    @Deprecated
    public static final ApiDescriptor<ApiDescriptor.Options.NoOptions> API;
    static {
        CLIENT_KEY = new ApiDescriptor.Key<zzx>();
        CLIENT_BUILDER = new SafetyNetClientBuilder();
        // This runs after the key and builder are assigned, so the descriptor receives both
        // non-null.
        API = new ApiDescriptor<ApiDescriptor.Options.NoOptions>("SafetyNet.API", SafetyNetApi.CLIENT_BUILDER, SafetyNetApi.CLIENT_KEY);
        new zzk();
        new zzy();
    }
}
