/* Stand-in for Firebase Realtime Database's SyncTree; the app never reaches it. */
package unnamed;

public abstract class SyncEngine {
    public Listener eventListener;
    public WriteState state;

    public static Object commit(SyncEngine engine, PendingWrite write) { throw new UnsupportedOperationException(); }

    public interface Listener {
        void onWrite(DatabasePath path, TreeNode node, long writeId);
    }
}
