/* Stand-in for Firebase Realtime Database's UserWriteRecord; the app never reaches it. */
package unnamed;

public final class WriteRecord {
    public WriteRecord(long writeId, DatabasePath path, TreeNode node) {}
}
