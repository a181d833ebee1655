/*
 * Binder interface exposing a certificate's hash and its wrapped bytes; either call may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICertData extends IInterface {
    int getHash() throws RemoteException;

    CertificateWrapper getCertificate() throws RemoteException;
} // End ICertData
