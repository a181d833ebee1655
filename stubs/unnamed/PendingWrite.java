/* Stand-in for Firebase Realtime Database's Overwrite operation; no job reaches it. */
package unnamed;

public final class PendingWrite {
    public PendingWrite(WriteOp op, DatabasePath path, TreeNode node) {}
}
