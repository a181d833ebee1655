/* Stand-in for Firebase Realtime Database's EventType; the app never reaches it. */
package unnamed;

public final class EventKinds {
    public interface ApplyCallback {}
}
