/* Stand-in for Play services' client connection state; the app never reaches it. */
package unnamed;

import android.os.Bundle;

public final class ClientEvents {
    public interface ConnectionState {
        Bundle getConnectionHint();

        boolean isConnected();
    }
}
