/* Stand-in for Firebase Realtime Database's operation kinds; no job reaches it. */
package unnamed;

public enum WriteOp { SET }
