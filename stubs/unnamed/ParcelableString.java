/* Stand-in for a Play services safe parcel holding one string; the app never reaches it. */
package unnamed;

public final class ParcelableString {
    public ParcelableString(String value) {}
}
