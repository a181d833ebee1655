package unnamed;

import java.util.Map;

public class DeferredMapValue extends ValueNode {
    public Map<Object, Object> deferredMap;

    public DeferredMapValue(Map<Object, Object> deferredMap, TreeNode parentNull) {
        super(parentNull);
        this.deferredMap = deferredMap;
    }

    @Override
    public TreeNode withParent(TreeNode parent) {
        Validator.check(parent);
        char[] table = CharTable.values;
        // The copy shares this same map; only the parent differs.
        return new DeferredMapValue(this.deferredMap, parent);
    }

    @Override
    public Object getValue() {
        return this.deferredMap;
    }

    @Override
    public String toString(TreeNode.HashVersion version) {
        return hashPrefix(version) + "deferredValue:" + this.deferredMap;
    }

    /**
     * All deferred values order as equal; the cast throws ClassCastException for any other kind.
     */
    @Override
    public int compareKind(ValueNode other) {
        DeferredMapValue that = (DeferredMapValue) other;
        return 0;
    }

    @Override
    public int hashCode() {
        // Combines the map and key, matching equals, which compares both.
        int result = this.deferredMap.hashCode();
        return result + this.key.hashCode();
    }

    @Override
    public ValueNode.Kind getKind() {
        return ValueNode.Kind.DeferredValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DeferredMapValue) {
            DeferredMapValue that = (DeferredMapValue) o;
            return this.deferredMap.equals(that.deferredMap) && this.key.equals(that.key);
        }
        return false;
    }
}
