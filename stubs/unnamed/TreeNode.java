/* Stand-in for Firebase Realtime Database's Node; the app never reaches it. */
package unnamed;

public interface TreeNode extends Iterable<NodeEntry> {
    boolean isEmpty();

    TreeNode getPriority();

    TreeNode updatePriority(TreeNode priority);

    TreeNode getChild(ChildName name);

    TreeNode updateChild(ChildName name, TreeNode node);

    enum HashVersion {}
}
