/* Stand-in for Firebase Realtime Database's QuerySpec: the location a listener watches (no query params). */
package unnamed;

public final class QuerySpec {
    public final DatabasePath path;

    public QuerySpec(DatabasePath path) {
        this.path = path;
    }

    public static QuerySpec forPath(DatabasePath path) {
        return new QuerySpec(path);
    }

    public boolean usesDefaultIndex() {
        return true;
    }
}
