/* Stand-in for Firebase Realtime Database's FirebaseDatabase: one database URL, its config, and its repo once in use. */
package unnamed;

public final class DatabaseInstance {
    public final AppInstance app;
    public final String options;
    public final DatabaseConfig config = new DatabaseConfig();
    public CloudRepo repo;

    public DatabaseInstance(AppInstance app, String options) {
        this.app = app;
        this.options = options;
    }
}
