package unnamed;

import java.util.Comparator;

/**
 * Compares two events by the name and node of their entries, using the owner's comparator.
 */
public class EntryComparator implements Comparator {
  public final PairOrdering pairComparator;

  @Override
  public int compare(Object o1, Object o2) {
    // Both arguments must be ChildEvents. Each one is compared as a name paired with its change's
    // node, so the order follows the owner's comparator.
    ChildEvent event1 = (ChildEvent) o1;
    ChildEvent event2 = (ChildEvent) o2;
    return pairComparator.comparator.compare(
            new NodeEntry(event1.name, event1.change.root),
            new NodeEntry(event2.name, event2.change.root)
    );
  }

  public EntryComparator(PairOrdering comparator) {
    pairComparator = comparator;
  }
}
