/* Stand-in for Firebase's ComponentRuntime: an app's components, by type. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry implements ServiceContainer {
    private final Map<Class<?>, Object> components = new HashMap<>();

    public synchronized <T> void put(Class<T> type, T component) {
        components.put(type, component);
    }

    public synchronized <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
