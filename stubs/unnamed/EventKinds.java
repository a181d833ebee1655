/* Stand-in for Firebase Realtime Database's EventType; no job reaches it. */
package unnamed;

public final class EventKinds {
    public interface ApplyCallback {}
}
