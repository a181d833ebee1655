/* Stand-in for Play services' availability check behind GoogleApiAvailabilityCache; the app never reaches it. */
package unnamed;

import android.content.Context;

public interface AvailabilityHelper {
    int resolve(Context context, int minApkVersion);
}
