/* Stand-in for Firebase Realtime Database's priority check; the app never reaches it. */
package unnamed;

public final class Validator {
    public static void check(TreeNode priority) {
        if (!priority.isEmpty() && !(priority instanceof LeafNode)) throw new IllegalArgumentException("Invalid priority");
    }
}
