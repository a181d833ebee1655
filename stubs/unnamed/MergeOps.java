/* Stand-in for Firebase Realtime Database's ImmutableTree.TreeVisitor; the app never reaches it. */
package unnamed;

public final class MergeOps {
    public interface Combiner {
        Object combine(DatabasePath path, Object value, Object accum);
    }
}
