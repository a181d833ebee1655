/* Stand-in for Firebase Realtime Database's DataEvent; the app never reaches it. */
package unnamed;

public interface Operation {}
