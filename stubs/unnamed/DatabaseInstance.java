/* Stand-in for Firebase Realtime Database's FirebaseDatabase: one database URL, its config, and its repo once in use. */
package unnamed;

public final class DatabaseInstance {
    public final String repoInfo;
    public final DatabaseConfig config = new DatabaseConfig();
    public CloudRepo repo;

    public DatabaseInstance(String repoInfo) {
        this.repoInfo = repoInfo;
    }
}
