/* Stand-in for Firebase Realtime Database's DatabaseConfig: frozen once the database is in use. */
package unnamed;

public final class DatabaseConfig {
    public boolean frozen;
    public boolean persistenceEnabled;
}
