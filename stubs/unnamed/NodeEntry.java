/* Stand-in for Firebase Realtime Database's NamedNode; the app never reaches it. */
package unnamed;

public final class NodeEntry {
    public final ChildName name;
    public final TreeNode node;

    public NodeEntry(ChildName name, TreeNode node) {
        this.name = name;
        this.node = node;
    }
}
