package datastore;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultDataConverter implements DataConverter {

    @Override
    @Nullable
    public <T> T castObject(@Nullable Object value, @Nullable T fallback) throws Exception {
        // The cast is unchecked because of erasure, so a mismatched type only fails where the
        // caller uses the result.
        return value != null ? (T) value : fallback;
    }

    @Nullable
    @Override
    public Boolean toBoolean(@Nullable Object value, @Nullable Boolean fallback) {
        return value instanceof Boolean ? (Boolean) value : fallback;
    }

    @Nullable
    @Override
    public String toStringValue(@Nullable Object value, @Nullable String fallback) {
        return value instanceof String ? (String) value : fallback;
    }

    @Nullable
    @Override
    public List<Object> toList(@Nullable Object value) {
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            // An empty list is treated like a missing one and gives null. A non-empty list is
            // copied, so later changes to the source do not show up in the result.
            return list.isEmpty() ? null : new ArrayList<>(list);
        }
        return null;
    }

    @Nullable
    @Override
    public Float toFloat(@Nullable Object value, @Nullable Float fallback) {
        return value instanceof Float ? (Float) value : fallback;
    }

    @Nullable
    @Override
    public Double toDouble(@Nullable Object value, @Nullable Double fallback) {
        return value instanceof Double ? (Double) value : fallback;
    }

    @Nullable
    @Override
    public Map<Object, Object> toMap(@Nullable Object value) {
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            return map.isEmpty() ? null : new HashMap<>(map);
        }
        return null;
    }

    @Nullable
    @Override
    public Integer toInt(@Nullable Object value, @Nullable Integer fallback) {
        return value instanceof Integer ? (Integer) value : fallback;
    }
}
