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
      // This registers the stub under its descriptor, so queryLocalInterface in the same process
      // returns this object.
      attachInterface(this, "com.google.android.gms.common.internal.IGmsServiceBroker");
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel parcel1, Parcel parcel2, int flags) throws RemoteException {
      // Codes above 16777215 (Binder's last user transaction code) go to Binder, which handles
      // system transactions such as interface queries.
      if (code > 16777215) {
        return super.onTransact(code, parcel1, parcel2, flags);
      }
      // This throws SecurityException if the parcel was not written with this interface token.
      parcel1.enforceInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
      // read the callbacks from the Parcel
      GmsCallbacks callbacks;
      IBinder iBinder1 = parcel1.readStrongBinder();
      if (iBinder1 == null) {
        callbacks = null;
      } else {
        // A caller in the same process gets the local object; a remote binder is wrapped in a
        // proxy.
        IInterface iInterface = iBinder1.queryLocalInterface(
                "com.google.android.gms.common.internal.IGmsCallbacks");
        if (iInterface instanceof GmsCallbacks) {
          callbacks = (GmsCallbacks) iInterface;
        } else {
          callbacks = new CallbacksProxy(iBinder1);
        }
      }
      switch (code) {
        default:
          // other transactions are read but not supported
          parcel1.readInt();
          // Code 4 has no string after the leading int.
          if (code != 4) {
            parcel1.readString();
          }
          boolean hasBundle;
          switch (code) {
            case 1:
              parcel1.readString();
              parcel1.createStringArray();
              parcel1.readString();
              hasBundle = parcel1.readInt() != 0;
              break;
            case 2: case 5: case 6: case 7: case 8: case 11: case 12: case 13: case 14: case 15:
            case 16: case 17: case 18: case 23: case 25: case 27: case 37: case 38: case 41: case 43:
              hasBundle = parcel1.readInt() != 0;
              break;
            case 9:
              parcel1.readString();
              parcel1.createStringArray();
              parcel1.readString();
              parcel1.readStrongBinder();
              parcel1.readString();
              hasBundle = parcel1.readInt() != 0;
              break;
            case 10:
              parcel1.readString();
              parcel1.createStringArray();
              hasBundle = false;
              break;
            case 19:
              parcel1.readStrongBinder();
              hasBundle = parcel1.readInt() != 0;
              break;
            case 20: case 30:
              parcel1.createStringArray();
              parcel1.readString();
              hasBundle = parcel1.readInt() != 0;
              break;
            case 34:
              parcel1.readString();
              hasBundle = false;
              break;
            default:
              hasBundle = false;
              break;
          }
          // A nonzero flag int comes before the bundle itself.
          if (hasBundle) {
            Bundle.CREATOR.createFromParcel(parcel1);
          }
          throw new UnsupportedOperationException();
        case 46:
          // The request stays null when its presence flag is 0.
          ServiceRequest request = null;
          if (parcel1.readInt() != 0) {
            request = ServiceRequest.CREATOR.createFromParcel(parcel1);
          }
          ((BrokerService) this).getService(callbacks, request);
          // This marks success, so the caller's readException returns normally.
          parcel2.writeNoException();
          return true;
        case 47:
          if (parcel1.readInt() != 0) {
            IntParcelable.CREATOR.createFromParcel(parcel1);
          }
          throw new UnsupportedOperationException();
      }
    }

    public static final class BrokerProxy implements IGmsServiceBroker {
      public final IBinder remote;

      public BrokerProxy(IBinder iBinder) {
        remote = iBinder;
      }

      @Override
      public final IBinder asBinder() {
        return remote;
      }

      @Override
      public final void getService(GmsCallbacks callback, ServiceRequest request) {
        try {
          Parcel parcel1 = Parcel.obtain();
          Parcel parcel2 = Parcel.obtain();
          try {
            parcel1.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
            // callback must not be null, or asBinder throws here.
            parcel1.writeStrongBinder(callback.asBinder());
            // The presence flag is always 1, so request must not be null.
            parcel1.writeInt(1);
            request.writeToParcel(parcel1, 0);
            // Code 46 matches the stub's getService case. Flags 0 makes this a blocking call that
            // waits for the reply.
            remote.transact(46, parcel1, parcel2, 0);
            // This rethrows an exception that the remote side wrote into the reply.
            parcel2.readException();
          } finally {
            // Both parcels go back to the pool even when transact or readException throws.
            parcel2.recycle();
            parcel1.recycle();
          }
        } catch (Throwable thrown) {
          // Any throwable, including RemoteException, is rethrown as it is, although getService
          // declares no checked exceptions.
          throw sneakyThrow(thrown);
        }
      }

      // rethrows a checked exception without declaring it
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so a checked exception escapes without being wrapped.
        throw (T) thrown;
      }
    }
  }

  void getService(GmsCallbacks callback, ServiceRequest request);
}
