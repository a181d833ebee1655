/* Stand-in for the measurement library's remote service interface; the app never reaches it. */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteMeasurementService extends IInterface {
    String getAppInstanceId(RequestInfo info) throws RemoteException;

    void setUserProperty(PropertyValue property, RequestInfo info) throws RemoteException;
}
