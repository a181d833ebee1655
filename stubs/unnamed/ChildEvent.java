/* Stand-in for Firebase Realtime Database's Change; no job reaches it. */
package unnamed;

public final class ChildEvent {
    public final ChildName name;
    public final PersistentMap change;

    public ChildEvent(ChildName name, PersistentMap change) {
        this.name = name;
        this.change = change;
    }
}
