/* Stand-in for a Play services safe parcel holding one string; no job reaches it. */
package unnamed;

public final class ParcelableString {
    public ParcelableString(String value) {}
}
