/* Stand-in for Firebase Realtime Database's operation kinds; the app never reaches it. */
package unnamed;

public enum WriteOp { SET }
