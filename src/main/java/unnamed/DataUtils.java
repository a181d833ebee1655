package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class DataUtils {
    /**
     * A database value in the type of the template: numbers come back as Long or Double whatever
     * was written, and a list as its own new ArrayList.
     */
    public static Object convert(Object value, Object template) {
        if (value instanceof Number && template instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number && template instanceof Long) {
            return ((Number) value).longValue();
        }
        if (template instanceof Collection) {
            if (value instanceof Map) {
                return new ArrayList<Object>(((Map<?, ?>) value).values());
            }
            if (value instanceof Collection) {
                return new ArrayList<Object>((Collection<?>) value);
            }
        }
        return value;
    }
}
