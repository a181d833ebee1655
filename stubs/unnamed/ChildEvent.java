/* Stand-in for Firebase Realtime Database's Change; no job reaches it. */
package unnamed;

public final class ChildEvent {
    public ChildName name;
    public PersistentMap change;
}
