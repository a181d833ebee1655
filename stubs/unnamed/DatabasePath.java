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

    @Override
    public String toString() {
        return keys.isEmpty() ? "/" : "/" + String.join("/", keys);
    }
}
