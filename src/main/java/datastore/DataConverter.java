/*
 * Converts loosely typed values to typed results. Each to* method takes a nullable fallback that
 * it returns when the value cannot be converted. The as* defaults call the matching to* method
 * with a null fallback and treat null as "not convertible". The primitive variants then substitute
 * their own fallback.
 */
package datastore;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

public interface DataConverter {

    @Nullable
    String toStringValue(@Nullable Object value, @Nullable String fallback);

    @Nullable
    Integer toInt(@Nullable Object value, @Nullable Integer fallback);

    @Nullable
    Float toFloat(@Nullable Object value, @Nullable Float fallback);

    @Nullable
    Double toDouble(@Nullable Object value, @Nullable Double fallback);

    @Nullable
    Boolean toBoolean(@Nullable Object value, @Nullable Boolean fallback);

    @Nullable
    List<Object> toList(@Nullable Object value);

    @Nullable
    Map<Object, Object> toMap(@Nullable Object value);

    @Nullable
    <T> T castObject(@Nullable Object value, @Nullable T fallback) throws Exception;

    /**
     * Example: when toInt cannot convert the value, it returns null, so asInt(value, 5) returns 5.
     * A value of 3 returns 3.
     */
    default int asInt(@Nullable Object value, int fallback) {
        Integer result = asIntOrNull(value);
        return result != null ? result : fallback;
    }

    default float asFloat(@Nullable Object value, float fallback) {
        Float result = asFloatOrNull(value);
        return result != null ? result : fallback;
    }

    @Nullable
    default String asString(@Nullable Object value) {
        return toStringValue(value, null);
    }

    @Nullable
    default Integer asIntOrNull(@Nullable Object value) {
        return toInt(value, null);
    }

    default double asDouble(@Nullable Object value, double fallback) {
        Double result = asDoubleOrNull(value);
        return result != null ? result : fallback;
    }

    @Nullable
    default Float asFloatOrNull(@Nullable Object value) {
        return toFloat(value, null);
    }

    default boolean asBoolean(@Nullable Object value, boolean fallback) {
        Boolean result = asBooleanOrNull(value);
        return result != null ? result : fallback;
    }

    @Nullable
    default Double asDoubleOrNull(@Nullable Object value) {
        return toDouble(value, null);
    }

    @Nullable
    default Boolean asBooleanOrNull(@Nullable Object value) {
        return toBoolean(value, null);
    }

    /**
     * castObject with a null fallback, so a null value yields null.
     */
    @Nullable
    default <T> T asObject(@Nullable Object value) throws Exception {
        return castObject(value, null);
    }
}
