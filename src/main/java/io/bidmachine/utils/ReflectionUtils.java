/*
 * Reads field values by name through reflection. The search starts at an object's runtime class
 * and climbs through its superclasses, and it can also follow a chain of field names.
 */
package io.bidmachine.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;

public class ReflectionUtils {

    @Nullable
    public static Object getFieldValue(@NonNull Object source, @NonNull String fieldName) {
        return getFieldValueInHierarchy(source.getClass(), fieldName, source);
    }

    @Nullable
    public static Object getDeclaredFieldValue(@NonNull Class<?> sourceClass,
                                               @NonNull String fieldName,
                                               @Nullable Object source) throws NoSuchFieldException, IllegalAccessException, IllegalArgumentException, SecurityException {
        Field field = sourceClass.getDeclaredField(fieldName);
        // setAccessible lets private fields be read; a null source works only for static fields.
        field.setAccessible(true);
        return field.get(source);
    }

    @Nullable
    public static Object getFieldValueInHierarchy(@NonNull Class<?> classVar,
                                                  @NonNull String fieldName,
                                                  @Nullable Object source) {
        try {
            return getDeclaredFieldValue(classVar, fieldName, source);
        } catch (Throwable ignore) {
            // Any Throwable, not only a missing field, moves the search to the superclass, and
            // past Object the result is null. A field whose value is null also gives null, so the
            // two cases can't be told apart.
            Class superclass = classVar.getSuperclass();
            if (superclass == null) {
                return null;
            }
            return getFieldValueInHierarchy(superclass, fieldName, source);
        }
    }

    @Nullable
    public static Object getFieldValueByPath(@NonNull Object source, @NonNull String[] fields) {
        if (fields.length == 0) {
            return null;
        }
        // Example: fields {"a", "b"} reads a from source, then b from the runtime class of that
        // value. A null at any step, or an empty array, gives null.
        for (String fieldName : fields) {
            source = getFieldValue(source, fieldName);
            if (source == null) {
                return null;
            }
        }
        return source;
    }

}
