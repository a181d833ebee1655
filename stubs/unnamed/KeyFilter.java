/* Stand-in for Firebase Realtime Database's Index; the app never reaches it. */
package unnamed;

import java.util.Comparator;

public abstract class KeyFilter implements Comparator<NodeEntry> {
    public abstract boolean isDefinedOn(TreeNode node);
}
