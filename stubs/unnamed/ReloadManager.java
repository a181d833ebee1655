/* Stand-in for a measurement library reload manager; the app never reaches it. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ReloadManager {
    public final Map<String, ReloadTarget> targets = new HashMap<>();

    public void prepare() {}

    public ReloadTarget findTarget(String id) { return targets.get(id); }

    public void reloadFresh(ReloadRequest request, ReloadTarget target) {}

    public void reload(ReloadRequest request, ReloadTarget target) {}
}
