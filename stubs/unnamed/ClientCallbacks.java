/* Stand-in for Play services' GoogleApiClient callbacks; the app never reaches it. */
package unnamed;

import android.os.Bundle;

public final class ClientCallbacks {
    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface ConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
