/* Stand-in for Play services' GetServiceRequest; the app never reaches it. */
package unnamed;

import android.os.Parcelable;

public abstract class ServiceRequest extends ParcelableBase {
    public static Parcelable.Creator<ServiceRequest> CREATOR;
}
