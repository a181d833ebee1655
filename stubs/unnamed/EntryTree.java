/* Stand-in for Firebase Realtime Database's ImmutableSortedSet; the app never reaches it. */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public final class EntryTree<T> implements Iterable<T> {
    public final SortedTree<T, Void> tree;

    public EntryTree(List<T> items, Comparator<? super T> order) {
        TreeMap<T, Void> map = new TreeMap<>(order);
        for (T item : items) map.put(item, null);
        tree = new SortedTree<>(map);
    }

    public EntryTree(SortedTree<T, Void> tree) { this.tree = tree; }

    public Iterator<T> iterator() { return tree.map.keySet().iterator(); }
}
