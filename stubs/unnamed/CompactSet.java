/* Stand-in for AndroidX's ArraySet; the app never reaches it. */
package unnamed;

import java.util.HashSet;

public final class CompactSet<E> extends HashSet<E> {}
