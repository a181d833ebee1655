/* Stand-in for Firebase Realtime Database's EventGenerator; no job reaches it. */
package unnamed;

import java.util.Comparator;

public class PairOrdering {
    public Comparator<NodeEntry> comparator;
}
