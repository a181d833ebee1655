/* Stand-in for Firebase Realtime Database's RepoManager: one in-process repo per database URL. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class RepoManager {
    private static final Map<String, CloudRepo> repos = new HashMap<>();

    public static synchronized CloudRepo createRepo(DatabaseConfig config, String repoInfo, DatabaseInstance database) {
        config.frozen = true;
        CloudRepo repo = repos.get(repoInfo);
        if (repo == null) {
            repo = new CloudRepo();
            repos.put(repoInfo, repo);
        }
        return repo;
    }
}
