/* Stand-in for Firebase Realtime Database's Overwrite operation; no job reaches it. */
package unnamed;

public final class PendingWrite {
    public final WriteOp op;
    public final DatabasePath path;
    public final TreeNode node;

    public PendingWrite(WriteOp op, DatabasePath path, TreeNode node) {
        this.op = op;
        this.path = path;
        this.node = node;
    }
}
