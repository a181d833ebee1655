/* Stand-in for Firebase Realtime Database's PriorityIndex; no job reaches it. */
package unnamed;

public final class Indexes {
    public static final KeyFilter PRIORITY = new KeyFilter() {
        public boolean isDefinedOn(TreeNode node) { return !node.getPriority().isEmpty(); }

        public int compare(NodeEntry a, NodeEntry b) {
            TreeNode pa = a.node.getPriority(), pb = b.node.getPriority();
            int c = pa.isEmpty() || pb.isEmpty() ? Boolean.compare(!pa.isEmpty(), !pb.isEmpty()) : ((LeafNode) pa).compareTo((LeafNode) pb);
            return c != 0 ? c : a.name.compareTo(b.name);
        }
    };
}
