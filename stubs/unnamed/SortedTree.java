/* Stand-in for Firebase Realtime Database's ImmutableSortedMap; the app never reaches it. */
package unnamed;

import java.util.TreeMap;

public final class SortedTree<K, V> {
    public final TreeMap<K, V> map;

    public SortedTree(TreeMap<K, V> map) { this.map = map; }

    public SortedTree<K, V> insert(K key, V value) {
        // Copies every entry per insert, unlike Firebase's map, which shares unchanged nodes.
        TreeMap<K, V> copy = new TreeMap<>(map);
        copy.put(key, value);
        return new SortedTree<>(copy);
    }

    public SortedTree<K, V> remove(K key) {
        if (!map.containsKey(key)) return this;
        TreeMap<K, V> copy = new TreeMap<>(map);
        copy.remove(key);
        return new SortedTree<>(copy);
    }
}
