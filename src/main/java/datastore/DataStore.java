/*
 * Declares typed, read-only lookups over a store keyed by K. Implementations supply the getters
 * that take a fallback, and the one-argument defaults call them with null for boxed or object
 * results, 0 for numbers and false for booleans. getTransformed puts a caller-supplied function on
 * top of getValue. getObject declares Exception, so callers of either overload must handle it.
 */
package datastore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.Function;

import java.util.List;
import java.util.Map;

public interface DataStore<K> {

    /**
     * Separates a missing key from one stored as null, which getValue(key) cannot do because it
     * passes null as the fallback.
     */
    boolean contains(@NonNull K key);

    @Nullable
    Object getValue(@NonNull K key, @Nullable Object fallback);

    @Nullable
    String getString(@NonNull K key, @Nullable String fallback);

    @Nullable
    Integer getIntOrNull(@NonNull K key, @Nullable Integer fallback);

    @Nullable
    Float getFloatOrNull(@NonNull K key, @Nullable Float fallback);

    @Nullable
    Double getDoubleOrNull(@NonNull K key, @Nullable Double fallback);

    @Nullable
    Boolean getBooleanOrNull(@NonNull K key, @Nullable Boolean fallback);

    int getInt(@NonNull K key, int fallback);

    float getFloat(@NonNull K key, float fallback);

    boolean getBoolean(@NonNull K key, boolean fallback);

    double getDouble(@NonNull K key, double fallback);

    @Nullable
    <T> T getObject(@NonNull K key, @Nullable T fallback) throws Exception;

    @Nullable
    List<Object> getList(@NonNull K key);

    @Nullable
    Map<Object, Object> getMap(@NonNull K key);

    @Nullable
    default String getString(@NonNull K key) {
        return getString(key, null);
    }

    @Nullable
    default Integer getIntOrNull(@NonNull K key) {
        return getIntOrNull(key, null);
    }

    @Nullable
    default Float getFloatOrNull(@NonNull K key) {
        return getFloatOrNull(key, null);
    }

    @Nullable
    default Double getDoubleOrNull(@NonNull K key) {
        return getDoubleOrNull(key, null);
    }

    @Nullable
    default Boolean getBooleanOrNull(@NonNull K key) {
        return getBooleanOrNull(key, null);
    }

    default int getInt(@NonNull K key) {
        // A result of 0 may be a stored 0 or a missing key, and getIntOrNull(key) or contains
        // tells them apart.
        return getInt(key, 0);
    }

    default float getFloat(@NonNull K key) {
        // The int literal 0 widens, so the default is 0.0f, and here too 0 may mean the key is
        // absent.
        return getFloat(key, 0);
    }

    default double getDouble(@NonNull K key) {
        return getDouble(key, 0);
    }

    @Nullable
    default <T> T getObject(@NonNull K key) throws Exception {
        return getObject(key, null);
    }

    @Nullable
    default Object getValue(@NonNull K key) {
        return getValue(key, null);
    }

    /**
     * With no default, any exception from the lookup or from function yields null.
     */
    @Nullable
    default <T> T getTransformed(@NonNull K key, @NonNull Function<Object, T> function) {
        return getTransformed(key, null, function);
    }

    default boolean getBoolean(@NonNull K key) {
        // As with getInt, false here can mean the key is absent, so use getBooleanOrNull(key) when
        // that matters.
        return getBoolean(key, false);
    }

    /**
     * defaultValue is also the lookup fallback, so for a missing key function is applied to
     * defaultValue. A null value returns null without calling function. Any exception from lookup
     * or function yields defaultValue.
     */
    @Nullable
    default <T> T getTransformed(@NonNull K key, @Nullable T defaultValue, @NonNull Function<Object, T> function) {
        try {
            Object value = getValue(key, defaultValue);
            return value != null ? function.apply(value) : null;
        } catch (Exception error) {
            return defaultValue;
        }
    }
}
