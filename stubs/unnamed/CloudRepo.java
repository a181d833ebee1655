/* Stand-in for Firebase Realtime Database's Repo: the whole database, kept in this process (no network).
 * The tree holds HashMap, Long, Double, String and Boolean; a list is kept as a map keyed "0", "1", ...
 * and read back as a list when its keys are dense, as Firebase does. Whole numbers read back as Long.
 * As in Firebase, value listeners hear on the main thread: once when added, then on each change of
 * the value at their location, whether the write was at, above or under it. ".info/connected" is true. */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class CloudRepo {
    private Object root;
    private final Map<String, Object> info = new HashMap<>();
    private final List<ValueRegistration> registrations = new ArrayList<>();

    public CloudRepo() {
        info.put("connected", Boolean.TRUE);
    }

    public synchronized Object read(DatabasePath path) {
        return export(find(root, path));
    }

    public Task<Void> set(DatabasePath path, Object value) {
        HashMap<String, Object> values = new HashMap<>();
        values.put(path.toString(), value);
        return update(new DatabasePath(""), values);
    }

    /** Writes each value at its key (a path relative to path) in one step. */
    public Task<Void> update(DatabasePath path, Map<String, ?> values) {
        synchronized (this) {
            LinkedHashMap<DatabasePath, Object> writes = new LinkedHashMap<>();
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                DatabasePath at = new DatabasePath(path + "/" + entry.getKey());
                if (!at.isEmpty() && at.keys.get(0).equals(".info")) {
                    throw new DatabaseException("Invalid write location: " + at);
                }
                writes.put(at, normalize(entry.getValue()));
            }
            Object old = root;
            for (Map.Entry<DatabasePath, Object> write : writes.entrySet()) {
                root = put(root, write.getKey().keys, 0, write.getValue());
            }
            for (ValueRegistration registration : registrations) {
                Object after = read(registration.spec.path);
                if (!Objects.equals(export(find(old, registration.spec.path)), after)) {
                    deliver(registration, after, false);
                }
            }
        }
        Task<Void> task = new Task<>();
        task.setResult(null);
        return task;
    }

    public synchronized void addRegistration(ValueRegistration registration) {
        registrations.add(registration);
        deliver(registration, read(registration.spec.path), false);
    }

    public synchronized void removeListener(ValueEventListener listener, DatabasePath path) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            ValueRegistration registration = registrations.get(i);
            if (registration.listener == listener && registration.spec.path.keys.equals(path.keys)) {
                registrations.remove(i);
            }
        }
    }

    public synchronized void readOnce(ValueEventListener listener, DatabasePath path) {
        deliver(new ValueRegistration(this, listener, new QuerySpec(path)), read(path), true);
    }

    // A listener removed before its turn on the main thread hears nothing.
    private void deliver(final ValueRegistration registration, Object value, final boolean once) {
        final DataSnapshot snapshot = new DataSnapshot(registration.spec.path.getKey(), value);
        Task.runOnMain(new Runnable() {
            @Override
            public void run() {
                boolean registered;
                synchronized (CloudRepo.this) {
                    registered = registrations.contains(registration);
                }
                if (once || registered) {
                    registration.listener.onDataChange(snapshot);
                }
            }
        });
    }

    private Object find(Object node, DatabasePath path) {
        List<String> keys = path.keys;
        int i = 0;
        if (!keys.isEmpty() && keys.get(0).equals(".info")) {
            node = info;
            i = 1;
        }
        for (; i < keys.size() && node != null; i++) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(keys.get(i)) : null;
        }
        return node;
    }

    // Copy on write: maps already handed out or compared are never changed.
    private static Object put(Object node, List<String> keys, int i, Object value) {
        if (i == keys.size()) {
            return value;
        }
        HashMap<String, Object> map = new HashMap<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                map.put((String) entry.getKey(), entry.getValue());
            }
        }
        Object child = put(map.get(keys.get(i)), keys, i + 1, value);
        if (child == null) {
            map.remove(keys.get(i));
        } else {
            map.put(keys.get(i), child);
        }
        return map.isEmpty() ? null : map;
    }

    private static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9.2e18 ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        HashMap<String, Object> map = new HashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null) {
                    map.put(String.valueOf(entry.getKey()), child);
                }
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Object child = normalize(list.get(i));
                if (child != null) {
                    map.put(String.valueOf(i), child);
                }
            }
        } else {
            throw new DatabaseException("Class " + value.getClass().getName() + " is not supported");
        }
        return map.isEmpty() ? null : map;
    }

    // A map whose keys are whole numbers, the largest under twice their count, reads as a list.
    private static Object export(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> map = (Map<?, ?>) node;
        int max = -1;
        for (Object key : map.keySet()) {
            if (!((String) key).matches("0|[1-9][0-9]{0,8}")) {
                max = Integer.MAX_VALUE;
                break;
            }
            max = Math.max(max, Integer.parseInt((String) key));
        }
        if (max < 2 * map.size()) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) {
                list.add(export(map.get(String.valueOf(i))));
            }
            return list;
        }
        HashMap<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            copy.put((String) entry.getKey(), export(entry.getValue()));
        }
        return copy;
    }
}
