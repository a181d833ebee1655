/* Stand-in for Firebase Realtime Database's ValueEventRegistration: one value listener on one location. */
package unnamed;

public final class ValueRegistration {
    public final CloudRepo repo;
    public final ValueEventListener listener;
    public final QuerySpec spec;

    public ValueRegistration(CloudRepo repo, ValueEventListener listener, QuerySpec spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }
}
