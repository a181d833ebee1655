/* Stand-in for the measurement library's request parcel; no job reaches it. */
package unnamed;

public final class RequestData {
    public String id;
}
