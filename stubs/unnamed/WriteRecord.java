/* Stand-in for Firebase Realtime Database's UserWriteRecord; no job reaches it. */
package unnamed;

public final class WriteRecord {
    public final long writeId;
    public final DatabasePath path;
    public final TreeNode node;

    public WriteRecord(long writeId, DatabasePath path, TreeNode node) {
        this.writeId = writeId;
        this.path = path;
        this.node = node;
    }
}
