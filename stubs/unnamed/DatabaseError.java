/* Stand-in for Firebase Realtime Database's DatabaseError. The in-process database never cancels a listener, so no job reaches it. */
package unnamed;

public final class DatabaseError {
    public final String message;

    public DatabaseError(String message) {
        this.message = message;
    }
}
