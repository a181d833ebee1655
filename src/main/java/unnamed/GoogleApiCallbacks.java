package unnamed;

import android.os.Bundle;

/**
 * Forwards a client's connection events to a ClientConnectionHelper attached later through the
 * helper field; failures also carry the API descriptor and the auto-connect flag.
 */
public final class GoogleApiCallbacks implements ClientCallbacks.ConnectionCallbacks, ClientCallbacks.ConnectionFailedListener {
    public ClientConnectionHelper helper;
    public final ApiDescriptor<?> clientApi;
    public final boolean autoConnect;

    public GoogleApiCallbacks(ApiDescriptor<?> clientApi, boolean autoConnect) {
        this.clientApi = clientApi;
        this.autoConnect = autoConnect;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // helper is set after construction, so every event checks it first.
        checkAttached();
        this.helper.notifySuspended(cause);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        checkAttached();
        this.helper.notifyFailed(result, this.clientApi, this.autoConnect);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        checkAttached();
        this.helper.notifyConnected(bundle);
    }

    public final void checkAttached() {
        // Every event method calls this before touching helper; the message given to
        // Checks.checkState names the attach step that must come before connecting.
        Checks.checkState(this.helper, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
    }
}
