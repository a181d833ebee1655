/* Stand-in for Firebase Realtime Database's zombie listener; no job reaches it. */
package unnamed;

public interface ResourceCache {}
