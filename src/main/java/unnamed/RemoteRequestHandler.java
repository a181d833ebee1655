package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote interface that takes a request and a response object.
 */
public interface RemoteRequestHandler extends IInterface {

  /**
   * Throws RemoteException when the call across the binder fails.
   */
  boolean handleRequest(RequestData request, ResponseData response) throws RemoteException;
}
