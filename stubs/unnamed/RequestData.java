/* Stand-in for the measurement library's request parcel; the app never reaches it. */
package unnamed;

public final class RequestData {
    public String id;
}
