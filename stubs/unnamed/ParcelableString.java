/* Stand-in for a Play services safe parcel holding one string; no job reaches it. */
package unnamed;

public final class ParcelableString {
    public final String value;

    public ParcelableString(String value) { this.value = value; }
}
