/* Stand-in for Firebase Realtime Database's FirebaseDatabaseComponent: one DatabaseInstance per database URL. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class DatabaseComponent {
    private final Map<String, DatabaseInstance> instances = new HashMap<>();

    public synchronized DatabaseInstance get(String repoInfo) {
        DatabaseInstance instance = instances.get(repoInfo);
        if (instance == null) {
            instance = new DatabaseInstance(repoInfo);
            instances.put(repoInfo, instance);
        }
        return instance;
    }
}
