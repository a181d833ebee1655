/*
 * Mutable holder for an event's name, origin, parameter bundle and timestamp that converts to and
 * from EventData and prints itself as text.
 */
package unnamed;

import android.os.Bundle;

public final class EventRecord {
    public EventRecord(String name, String origin, Bundle params, long timestamp) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.timestamp = timestamp;
    }

    /**
     * Event name
     */
    public String name;
    /**
     * Event origin
     */
    public String origin;
    /**
     * Event parameters
     */
    public Bundle params;
    /**
     * Event timestamp
     */
    public long timestamp;

    public static EventRecord fromEvent(EventData event) {
        // Parameters are turned into a Bundle with toBundle before they are stored.
        return new EventRecord(event.name, event.origin, event.params.toBundle(), event.timestamp);
    }

    public final EventData toEvent() {
        // The params are copied into a new Bundle before they are wrapped, so later changes to
        // this record's bundle do not pass through the object it created.
        return new EventData(name, new EventParams(new Bundle(params)), origin, timestamp);
    }

    @Override
    public final String toString() {
        String originText = origin;
        String nameText = name;
        String paramsText = String.valueOf(params);
        // The capacity adds 21 for the fixed labels: "origin=" is 7, ",name=" is 6 and ",params="
        // is 8 characters. The result reads origin=...,name=...,params=....
        StringBuilder stringBuilder = new StringBuilder((Strings.lengthPlus(nameText, Strings.lengthPlus(originText, 21)) + paramsText.length()));
        stringBuilder.append("origin=");
        stringBuilder.append(originText);
        stringBuilder.append(",name=");
        stringBuilder.append(nameText);
        return Strings.concat(stringBuilder, ",params=", paramsText);
    }
}
