/* Stand-in for the measurement flags' preference-listener registry; the app never reaches it. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListenerRegistry {
    public static final Object outerLock = new Object(), innerLock = new Object();
    public static final List<PendingValueListener> listeners = new ArrayList<>();
    public static Object pendingValue;
}
