/* Stand-in for Play services' IGmsCallbacks proxy; the app never reaches it. */
package unnamed;

import android.os.IBinder;

public final class CallbacksProxy implements GmsCallbacks {
    public final IBinder remote;

    public CallbacksProxy(IBinder remote) { this.remote = remote; }

    public IBinder asBinder() { return remote; }
}
