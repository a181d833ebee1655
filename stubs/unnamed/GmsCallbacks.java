/* Stand-in for Play services' IGmsCallbacks; the app never reaches it. */
package unnamed;

import android.os.IInterface;

public interface GmsCallbacks extends IInterface {}
