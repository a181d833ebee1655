/* Stand-in for Firebase Realtime Database's WriteTree; the app never reaches it. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class WriteState {
    public final List<WriteRecord> entries = new ArrayList<>();
    public Tree tree;
    public long lastWriteId;

    public interface Tree {
        Tree withWrite(DatabasePath path, TreeNode node);
    }
}
