/*
 * Defines a Binder interface with one call, getService, and both ends of it: a stub that unpacks
 * incoming transactions and a proxy that packs outgoing ones. The proxy writes the interface
 * token, the callbacks binder, a presence flag of 1 and the request, then sends transaction 46 and
 * rethrows any exception carried in the reply. The stub checks the token and resolves the
 * callbacks. It handles code 46 by calling getService; code 47 and all other codes are read and
 * then refused.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Interface to access remote methods in IGmsServiceBroker scheme.
 */
public interface IGmsServiceBroker extends IInterface {

  /**
   * stub
   */
  abstract class BrokerStub extends Binder implements IGmsServiceBroker {

    public BrokerStub() {
      attachInterface(this, "com.google.android.gms.common.internal.IGmsServiceBroker");
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Codes above the last user transaction code go to Binder, which handles
      // system transactions such as interface queries.
      if (code > IBinder.LAST_CALL_TRANSACTION) {
        return super.onTransact(code, data, reply, flags);
      }
      // The caller's token must match this name, or enforceInterface throws a SecurityException.
      data.enforceInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
      // read the callbacks from the Parcel
      GmsCallbacks callbacks;
      IBinder binder = data.readStrongBinder();
      if (binder == null) {
        callbacks = null;
      } else {
        // An in-process caller gets its own callbacks object back, while a remote caller's binder
        // is wrapped in a proxy.
        IInterface local = binder.queryLocalInterface(
                "com.google.android.gms.common.internal.IGmsCallbacks");
        if (local instanceof GmsCallbacks) {
          callbacks = (GmsCallbacks) local;
        } else {
          callbacks = new CallbacksProxy(binder);
        }
      }
      switch (code) {
        default:
          // other transactions are read but not supported
          data.readInt();
          // Every code other than 4 carries a string after the leading int.
          if (code != 4) {
            data.readString();
          }
          boolean hasBundle;
          switch (code) {
            case 1:
              data.readString();
              data.createStringArray();
              data.readString();
              hasBundle = data.readInt() != 0;
              break;
            case 2: case 5: case 6: case 7: case 8: case 11: case 12: case 13: case 14: case 15:
            case 16: case 17: case 18: case 23: case 25: case 27: case 37: case 38: case 41: case 43:
              hasBundle = data.readInt() != 0;
              break;
            case 9:
              data.readString();
              data.createStringArray();
              data.readString();
              data.readStrongBinder();
              data.readString();
              hasBundle = data.readInt() != 0;
              break;
            case 10:
              data.readString();
              data.createStringArray();
              hasBundle = false;
              break;
            case 19:
              data.readStrongBinder();
              hasBundle = data.readInt() != 0;
              break;
            case 20: case 30:
              data.createStringArray();
              data.readString();
              hasBundle = data.readInt() != 0;
              break;
            case 34:
              data.readString();
              hasBundle = false;
              break;
            default:
              hasBundle = false;
              break;
          }
          // Each unsupported code ends in UnsupportedOperationException, thrown only after its
          // arguments are read.
          if (hasBundle) {
            Bundle.CREATOR.createFromParcel(data);
          }
          throw new UnsupportedOperationException();
        case 46:
          // A zero flag means no request follows, so getService receives null; the stub must also
          // be a BrokerService, or the cast throws ClassCastException.
          ServiceRequest request = null;
          if (data.readInt() != 0) {
            request = ServiceRequest.CREATOR.createFromParcel(data);
          }
          ((BrokerService) this).getService(callbacks, request);
          // On success the reply holds only the no-exception marker, which the proxy's
          // readException consumes.
          reply.writeNoException();
          return true;
        case 47:
          if (data.readInt() != 0) {
            IntParcelable.CREATOR.createFromParcel(data);
          }
          throw new UnsupportedOperationException();
      }
    }

    public static final class BrokerProxy implements IGmsServiceBroker {
      public final IBinder remote;

      public BrokerProxy(IBinder binder) {
        remote = binder;
      }

      @Override
      public final IBinder asBinder() {
        return remote;
      }

      @Override
      public final void getService(GmsCallbacks callback, ServiceRequest request) {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
            data.writeStrongBinder(callback.asBinder());
            // The 1 tells the stub that a request follows, matching its readInt() != 0 check.
            data.writeInt(1);
            request.writeToParcel(data, 0);
            // Flags of 0 make this a blocking two-way call, so reply is filled when transact
            // returns.
            remote.transact(46, data, reply, 0);
            reply.readException();
          } finally {
            // Both parcels are recycled even when transact or readException throws.
            reply.recycle();
            data.recycle();
          }
        } catch (Throwable thrown) {
          // Checked exceptions such as RemoteException pass out unwrapped, although getService
          // declares none.
          throw sneakyThrow(thrown);
        }
      }

      // rethrows a checked exception without declaring it
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  void getService(GmsCallbacks callback, ServiceRequest request);
}
