/* Stand-in for Play services' IObjectWrapper; the app never reaches it. */
package unnamed;

import android.os.IInterface;

public interface CertificateWrapper extends IInterface {}
