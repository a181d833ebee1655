/* Stand-in for Firebase Realtime Database's Change; the app never reaches it. */
package unnamed;

public final class ChildEvent {
    public ChildName name;
    public PersistentMap change;
}
