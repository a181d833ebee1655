/* Stand-in for AndroidX's ArraySet; no job reaches it. */
package unnamed;

import java.util.HashSet;

public final class CompactSet<E> extends HashSet<E> {}
