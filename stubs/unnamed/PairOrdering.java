/* Stand-in for Firebase Realtime Database's EventGenerator; the app never reaches it. */
package unnamed;

import java.util.Comparator;

public class PairOrdering {
    public Comparator<NodeEntry> comparator;
}
