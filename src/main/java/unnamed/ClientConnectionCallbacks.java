/*
 * Answers connection-state queries by reading the owner's client field on each call: connected
 * only when that client is set and reports connected. No connection hint is supplied.
 */
package unnamed;

import android.os.Bundle;

/** Reports the connection state of the owner's client. */
public final class ClientConnectionCallbacks implements ClientEvents.ConnectionState {
  public final ClientOwner owner;

  public ClientConnectionCallbacks(ClientOwner owner) {
    this.owner = owner;
  }

  @Override
  public final Bundle getConnectionHint() {
    return null;
  }

  @Override
  public final boolean isConnected() {
    ApiDescriptor.Client client = owner.client;
    return client != null && client.isConnected();
  }
}
