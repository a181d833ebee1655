/* Stand-in for Firebase Realtime Database's UserWriteRecord; no job reaches it. */
package unnamed;

public final class WriteRecord {
    public WriteRecord(long writeId, DatabasePath path, TreeNode node) {}
}
