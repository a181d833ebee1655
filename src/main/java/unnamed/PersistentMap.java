/*
 * Pairs an immutable tree node with a child index that is built only when it is first iterated.
 * Under the priority filter, or when no child is defined on the filter, the index is the EMPTY
 * marker and iteration follows the root's own order; otherwise children are sorted in an
 * EntryTree. withValue and updatePriority return new maps that carry the index forward, update it
 * one entry at a time, or leave it null so it is rebuilt lazily.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * A node together with a lazily built index of its children.
 */
public class PersistentMap implements Iterable<NodeEntry> {

  public final KeyFilter keyFilter;
  public final TreeNode root;
  public EntryTree<NodeEntry> entries;

  public PersistentMap(TreeNode root, KeyFilter keyFilter) {
    this.keyFilter = keyFilter;
    this.root = root;
    this.entries = null;
  }

  public PersistentMap(TreeNode root, KeyFilter keyFilter, EntryTree<NodeEntry> entries) {
    this.keyFilter = keyFilter;
    this.root = root;
    this.entries = entries;
  }

  /**
   * Marker meaning that the children are iterated in the root's own order.
   */
  public static final EntryTree<NodeEntry> EMPTY = new EntryTree<>(Collections.emptyList(), null);

  public final void ensureLoaded() {
    if (entries == null) {
      // Example: children a and b, neither defined on the filter, leave entries set to EMPTY.
      if (!keyFilter.equals(Indexes.PRIORITY)) {
        ArrayList<NodeEntry> nodes = new ArrayList<>();
        boolean indexed = false;
        for (NodeEntry child : root) {
          indexed = indexed || keyFilter.isDefinedOn(child.node);
          nodes.add(new NodeEntry(child.name, child.node));
        }
        if (indexed) {
          entries = new EntryTree<>(nodes, keyFilter);
          return;
        }
      }
      entries = EMPTY;
    }
  }

  public PersistentMap withValue(ChildName name, TreeNode newChild) {
    TreeNode newRoot = root.updateChild(name, newChild);
    EntryTree<NodeEntry> newEntries;
    // An EMPTY index stays valid only if the new child is also undefined on the filter; otherwise
    // it drops to null and the next ensureLoaded rebuilds it.
    if (Checks.isSame(entries, EMPTY) && !keyFilter.isDefinedOn(newChild)) {
      newEntries = EMPTY;
    } else if (entries == null || Checks.isSame(entries, EMPTY)) {
      newEntries = null;
    } else {
      TreeNode oldChild = root.getChild(name);
      newEntries = entries;
      NodeEntry oldEntry = new NodeEntry(name, oldChild);
      SortedTree removed = newEntries.tree.remove(oldEntry);
      // remove returns the same tree when the old entry is absent, so no new wrapper is made.
      if (removed != newEntries.tree) {
        newEntries = new EntryTree<>(removed);
      }
      // An empty child counts as removed, so it is not reinserted.
      if (!newChild.isEmpty()) {
        NodeEntry newEntry = new NodeEntry(name, newChild);
        SortedTree result = newEntries.tree.insert(newEntry, null);
        newEntries = new EntryTree<>(result);
      }
    }
    return new PersistentMap(newRoot, keyFilter, newEntries);
  }

  public static PersistentMap of(TreeNode node) {
    return new PersistentMap(node, Indexes.PRIORITY);
  }

  @Override
  public Iterator<NodeEntry> iterator() {
    ensureLoaded();
    return Checks.isSame(entries, EMPTY) ?
            root.iterator() : entries.iterator();
  }

  public PersistentMap updatePriority(TreeNode priority) {
    return new PersistentMap(
            this.root.updatePriority(priority), keyFilter, entries);
  }
}
