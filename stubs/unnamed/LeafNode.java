/* Stand-in for Firebase Realtime Database's LeafNode; the app never reaches it. */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public abstract class LeafNode implements TreeNode {
    public final TreeNode priority;

    public LeafNode(TreeNode priority) { this.priority = priority; }

    public abstract Object getValue();

    public abstract String getHashRepresentation(TreeNode.HashVersion version);

    public abstract int compareLeafValues(LeafNode other);

    public abstract LeafType getLeafType();

    public String getPriorityHash(TreeNode.HashVersion version) {
        return priority.isEmpty() ? "" : "priority:" + ((LeafNode) priority).getHashRepresentation(version) + ":";
    }

    public int compareTo(LeafNode other) {
        return getLeafType() == other.getLeafType() ? compareLeafValues(other) : getLeafType().compareTo(other.getLeafType());
    }

    public boolean isEmpty() { return false; }

    public TreeNode getPriority() { return priority; }

    public Iterator<NodeEntry> iterator() { return Collections.emptyIterator(); }

    /**
     * Throws, unlike Firebase's LeafNode, which answers a child lookup with its priority for the
     * priority key and an empty node otherwise.
     */
    public TreeNode getChild(ChildName name) { throw new UnsupportedOperationException(); }

    public TreeNode updateChild(ChildName name, TreeNode node) { throw new UnsupportedOperationException(); }

    /**
     * Has only two kinds, while Firebase's LeafType also has Boolean and String.
     */
    public enum LeafType { DeferredValue, Number }
}
