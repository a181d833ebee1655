/* Stand-in for Play services' AbstractSafeParcelable; the app never reaches it. */
package unnamed;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    public int describeContents() { return 0; }
}
