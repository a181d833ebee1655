/* Stand-in for Play services' client connection helper; the app never reaches it. */
package unnamed;

import android.os.Bundle;

public interface ClientConnectionHelper {
    void notifyConnected(Bundle bundle);

    void notifySuspended(int cause);

    void notifyFailed(ConnectionResult result, ApiDescriptor<?> api, boolean autoConnect);
}
