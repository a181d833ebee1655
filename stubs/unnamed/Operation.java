/* Stand-in for Firebase Realtime Database's DataEvent; no job reaches it. */
package unnamed;

public interface Operation {}
