/* Stand-in for the measurement library's event parameter parcel; the app never reaches it. */
package unnamed;

import android.os.Bundle;

public final class EventParams {
    public final Bundle bundle;

    public EventParams(Bundle bundle) { this.bundle = bundle; }

    public Bundle toBundle() { return new Bundle(bundle); }
}
