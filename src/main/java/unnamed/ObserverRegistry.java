package unnamed;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/** Observers by channel; an object is registered at most once per channel. */
public final class ObserverRegistry {
    private final EnumMap<Component, List<Object>> observers = new EnumMap<>(Component.class);

    public synchronized void register(Component component, Object observer) {
        List<Object> list = observers.get(component);
        if (list == null)
            observers.put(component, list = new ArrayList<>());
        if (!list.contains(observer))
            list.add(observer);
    }

    public synchronized void unregister(Component component, Object observer) {
        List<Object> list = observers.get(component);
        if (list != null)
            list.remove(observer);
    }

    public synchronized void clear(Component component) {
        observers.remove(component);
    }

    /** A copy, so observers may register or unregister while it is walked. */
    synchronized List<Object> get(Component component) {
        List<Object> list = observers.get(component);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
