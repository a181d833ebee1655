/* Stand-in for the Parcelable creator of Play services' SignInRequest (read only by the service); the app never reaches it. */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInRequestCreator implements Parcelable.Creator<SignInRequest> {
    public SignInRequest createFromParcel(Parcel parcel) { throw new UnsupportedOperationException(); }

    public SignInRequest[] newArray(int size) { return new SignInRequest[size]; }
}
