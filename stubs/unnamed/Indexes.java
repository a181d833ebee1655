/* Stand-in for Firebase Realtime Database's PriorityIndex; the app never reaches it. */
package unnamed;

public final class Indexes {
    public static final KeyFilter PRIORITY = new KeyFilter() {
        public boolean isDefinedOn(TreeNode node) { return !node.getPriority().isEmpty(); }

        public int compare(NodeEntry a, NodeEntry b) {
            TreeNode priorityA = a.node.getPriority(), priorityB = b.node.getPriority();
            int order = priorityA.isEmpty() || priorityB.isEmpty() ? Boolean.compare(!priorityA.isEmpty(), !priorityB.isEmpty()) : ((LeafNode) priorityA).compareTo((LeafNode) priorityB);
            return order != 0 ? order : a.name.compareTo(b.name);
        }
    };
}
