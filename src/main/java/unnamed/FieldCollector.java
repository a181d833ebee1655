package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The persisted settings sections: the @Stored static fields of a class with their values, in
 * declaration order.
 */
public final class FieldCollector {
    /** Marks a version step that has nothing to migrate. */
    public static final int MARKER = 0;

    public static Map<Field, Object> collectStatic(Class<?> type) {
        final Map<Field, Object> fields = new LinkedHashMap<>();
        for (final Field field : type.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.isAnnotationPresent(Stored.class)) {
                try {
                    field.setAccessible(true);
                    fields.put(field, field.get(null));
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return fields;
    }
}
