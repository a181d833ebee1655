/* Stand-in for the measurement library's event parcel; the app never reaches it. */
package unnamed;

public final class EventData {
    public final String name, origin;
    public final EventParams params;
    public final long timestamp;

    public EventData(String name, EventParams params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
