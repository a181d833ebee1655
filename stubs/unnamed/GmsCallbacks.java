/* Stand-in for Play services' IGmsCallbacks; no job reaches it. */
package unnamed;

import android.os.IInterface;

public interface GmsCallbacks extends IInterface {}
