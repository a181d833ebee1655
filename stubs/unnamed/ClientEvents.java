/* Stand-in for Play services' client connection state; no job reaches it. */
package unnamed;

import android.os.Bundle;

public final class ClientEvents {
    public interface ConnectionState {
        Bundle getConnectionHint();

        boolean isConnected();
    }
}
