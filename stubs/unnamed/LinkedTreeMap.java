/* Stand-in for Gson's insertion-ordered LinkedTreeMap; the app never reaches it. */
package unnamed;

import java.util.LinkedHashMap;

public class LinkedTreeMap<K, V> extends LinkedHashMap<K, V> {}
