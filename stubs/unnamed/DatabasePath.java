/* Stand-in for Firebase Realtime Database's Path: a location as its list of keys. */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DatabasePath {
    public final List<String> keys;

    public DatabasePath(String path) {
        List<String> list = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                list.add(key);
            }
        }
        keys = Collections.unmodifiableList(list);
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public String getKey() {
        return keys.isEmpty() ? null : keys.get(keys.size() - 1);
    }

    /** True when one of the two paths lies at or under the other. */
    public boolean overlaps(DatabasePath other) {
        int n = Math.min(keys.size(), other.keys.size());
        return keys.subList(0, n).equals(other.keys.subList(0, n));
    }

    @Override
    public String toString() {
        return keys.isEmpty() ? "/" : "/" + String.join("/", keys);
    }
}
