/* Stand-in for Firebase Realtime Database's zombie listener; the app never reaches it. */
package unnamed;

public interface ResourceCache {}
