/* Stand-in for Firebase Realtime Database's ZombieEventManager; the app never reaches it. */
package unnamed;

import java.util.HashMap;
import java.util.List;

public class ResourceRegistry implements ResourceCache {
    public final HashMap<ResourceHandle, List<ResourceHandle>> index = new HashMap<>();
}
