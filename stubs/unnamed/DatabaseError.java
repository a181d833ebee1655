/* Stand-in for Firebase Realtime Database's DatabaseError. The in-process database never cancels a listener, so the app never reaches it. */
package unnamed;

public final class DatabaseError {
}
