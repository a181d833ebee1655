/* Stand-in for a Play services safe parcel read by the service broker; the app never reaches it. */
package unnamed;

import android.os.Parcelable;

public abstract class IntParcelable extends ParcelableBase {
    public static Parcelable.Creator<IntParcelable> CREATOR;
}
