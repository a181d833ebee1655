/* Stand-in for Firebase Realtime Database's Overwrite operation; the app never reaches it. */
package unnamed;

public final class PendingWrite {
    public PendingWrite(WriteOp op, DatabasePath path, TreeNode node) {}
}
