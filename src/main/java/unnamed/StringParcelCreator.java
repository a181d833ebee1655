/*
 * Reads a parcel into a ParcelableString by walking field headers up to the end position that
 * Checks.readHeader returns. It keeps field 2 and skips the rest, then checks the end position
 * before building the result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = Checks.readHeader(parcel);
        String value = null;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Field id 2 holds the string; other fields are skipped
            if((header & '\uffff') != 2) {
                Checks.skipField(parcel, header);
            } else {
                // If field 2 appears more than once, the last value wins; if it never appears, the
                // value stays null.
                value = Checks.readString(parcel, header);
            }
        }

        // Runs after the loop, once the read position has reached or passed end.
        Checks.checkEnd(parcel, end);
        return new ParcelableString(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableString[size];
    }
}
