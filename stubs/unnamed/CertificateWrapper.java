/* Stand-in for Play services' IObjectWrapper; no job reaches it. */
package unnamed;

import android.os.IInterface;

public interface CertificateWrapper extends IInterface {}
