/* Stand-in for Firebase Realtime Database's FirebaseDatabaseComponent: one DatabaseInstance per database URL. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class DatabaseComponent {
    public final AppInstance app;
    private final Map<String, DatabaseInstance> instances = new HashMap<>();

    public DatabaseComponent(AppInstance app) {
        this.app = app;
    }

    public synchronized DatabaseInstance get(String repoInfo) {
        DatabaseInstance instance = instances.get(repoInfo);
        if (instance == null) {
            instance = new DatabaseInstance(app, repoInfo);
            instances.put(repoInfo, instance);
        }
        return instance;
    }
}
