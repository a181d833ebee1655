/* Stand-in for Firebase Realtime Database's DatabaseReference (a Query on one location, no query params). */
package unnamed;

import java.util.Map;

public class DatabaseReference {
    public final CloudRepo repo;
    public final DatabasePath location;

    public DatabaseReference(CloudRepo repo, DatabasePath path) {
        this.repo = repo;
        this.location = path;
    }

    public QuerySpec path() {
        return new QuerySpec(location);
    }

    public Task<Void> setValue(Object value) {
        return repo.set(location, value);
    }

    public Task<Void> updateChildren(Map<String, Object> values) {
        return repo.update(location, values);
    }

    /** addListenerForSingleValueEvent: the value here, once. */
    public void readOnce(ValueEventListener listener) {
        repo.readOnce(listener, location);
    }

    public void addListener(ValueRegistration registration) {
        registration.repo.addRegistration(registration);
    }

    public void removeListener(ValueEventListener listener) {
        repo.removeListener(listener, location);
    }
}
