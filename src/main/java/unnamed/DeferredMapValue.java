/*
 * Leaf tree value that carries a map as its value, plus a priority; equality and hashing use both,
 * while ordering treats all such values as equal.
 */
package unnamed;

import java.util.Map;

public class DeferredMapValue extends LeafNode {
    public Map<Object, Object> deferredMap;

    public DeferredMapValue(Map<Object, Object> deferredMap, TreeNode priority) {
        super(priority);
        this.deferredMap = deferredMap;
    }

    @Override
    public TreeNode updatePriority(TreeNode priority) {
        Validator.check(priority);
        // The copy shares this same map; only the priority differs.
        return new DeferredMapValue(this.deferredMap, priority);
    }

    @Override
    public Object getValue() {
        return this.deferredMap;
    }

    @Override
    public String getHashRepresentation(TreeNode.HashVersion version) {
        // The hash string is the priority's hash prefix, then "deferredValue:", then the map's
        // toString, so it follows the map's own iteration order.
        return getPriorityHash(version) + "deferredValue:" + this.deferredMap;
    }

    @Override
    public int compareLeafValues(LeafNode other) {
        // Every pair of deferred values compares as 0, so among themselves they have no order.
        DeferredMapValue that = (DeferredMapValue) other;
        return 0;
    }

    @Override
    public int hashCode() {
        // Combines the map and priority, matching equals, which compares both.
        int result = this.deferredMap.hashCode();
        return result + this.priority.hashCode();
    }

    @Override
    public LeafNode.LeafType getLeafType() {
        return LeafNode.LeafType.DeferredValue;
    }

    @Override
    public boolean equals(Object o) {
        // Only another DeferredMapValue can be equal; any other leaf type, or null, gives false.
        if (o instanceof DeferredMapValue) {
            DeferredMapValue that = (DeferredMapValue) o;
            return this.deferredMap.equals(that.deferredMap) && this.priority.equals(that.priority);
        }
        return false;
    }
}
