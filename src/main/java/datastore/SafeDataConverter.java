/*
 * Lenient converter that tries the strict DefaultDataConverter first and then falls back to
 * widening or string parsing. Parse failures are logged and give the fallback. List, map and cast
 * calls go unchanged to the strict converter.
 */
package datastore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

public class SafeDataConverter implements DataConverter {

    @NonNull
    private final DataConverter defaultConverter = new DefaultDataConverter();

    @Override
    @Nullable
    public <T> T castObject(@Nullable Object value, @Nullable T fallback) throws Exception {
        return defaultConverter.castObject(value, fallback);
    }

    @Nullable
    @Override
    public Boolean toBoolean(@Nullable Object value, @Nullable Boolean fallback) {
        if (value == null) {
            return fallback;
        }

        Boolean result = defaultConverter.asBooleanOrNull(value);
        if (result != null) {
            return result;
        }

        // Only an actual String is parsed. An Integer 1 yields the fallback, not true.
        String stringValue = defaultConverter.asString(value);
        if (stringValue == null) {
            return fallback;
        }
        try {
            // Boolean.valueOf does not throw. Any string other than "true" (any case) gives false,
            // so "yes" becomes false.
            return Boolean.valueOf(stringValue);
        } catch (Exception e) {
            io.bidmachine.core.Logger.log(e);
        }
        return fallback;
    }

    @Nullable
    @Override
    public String toStringValue(@Nullable Object value, @Nullable String fallback) {
        if (value == null) {
            return fallback;
        }
        String result = defaultConverter.asString(value);
        if (result != null) {
            return result;
        } else {
            try {
                // Any non-String becomes its String.valueOf text; for example, Integer 5 becomes
                // "5".
                return String.valueOf(value);
            } catch (Exception e) {
                io.bidmachine.core.Logger.log(e);
            }
        }
        return fallback;
    }

    @Nullable
    @Override
    public List<Object> toList(@Nullable Object value) {
        return defaultConverter.toList(value);
    }

    @Nullable
    @Override
    public Float toFloat(@Nullable Object value, @Nullable Float fallback) {
        if (value == null) {
            return fallback;
        }

        Float result = defaultConverter.asFloatOrNull(value);
        if (result != null) {
            return result;
        }
        Integer intValue = defaultConverter.asIntOrNull(value);
        if (intValue != null) {
            return (float) intValue;
        }

        // This calls this converter's own asString, so non-strings are stringified before parsing.
        // For example, Double 2.5 becomes "2.5" and then 2.5f, and Long 5 becomes 5.0f.
        String stringValue = asString(value);
        if (stringValue == null) {
            return fallback;
        }
        try {
            return Float.valueOf(stringValue);
        } catch (Exception e) {
            io.bidmachine.core.Logger.log(e);
        }
        return fallback;
    }

    @Nullable
    @Override
    public Double toDouble(@Nullable Object value, @Nullable Double fallback) {
        if (value == null) {
            return fallback;
        }

        Double result = defaultConverter.asDoubleOrNull(value);
        if (result != null) {
            return result;
        }
        Integer intValue = defaultConverter.asIntOrNull(value);
        if (intValue != null) {
            return (double) intValue;
        }

        // The same stringify-then-parse path turns Float 0.1f into "0.1" and then the double 0.1.
        String stringValue = asString(value);
        if (stringValue == null) {
            return fallback;
        }
        try {
            return Double.valueOf(stringValue);
        } catch (Exception e) {
            io.bidmachine.core.Logger.log(e);
        }
        return fallback;
    }

    @Nullable
    @Override
    public Map<Object, Object> toMap(@Nullable Object value) {
        return defaultConverter.toMap(value);
    }

    @Nullable
    @Override
    public Integer toInt(@Nullable Object value, @Nullable Integer fallback) {
        if (value == null) {
            return fallback;
        }
        Integer intValue = defaultConverter.asIntOrNull(value);
        if (intValue != null) {
            return intValue;
        }

        Double doubleValue = defaultConverter.asDoubleOrNull(value);
        if (doubleValue != null) {
            // intValue truncates toward zero, so 3.9 becomes 3 and -3.9 becomes -3.
            return doubleValue.intValue();
        }
        Float floatValue = defaultConverter.asFloatOrNull(value);
        if (floatValue != null) {
            return floatValue.intValue();
        }

        String stringValue = defaultConverter.asString(value);
        if (stringValue == null) {
            return fallback;
        }
        try {
            // "42" gives 42. Both "4.2" and "99999999999" throw NumberFormatException, which is
            // logged before the fallback is returned.
            return Integer.valueOf(stringValue);
        } catch (Exception e) {
            io.bidmachine.core.Logger.log(e);
        }
        return fallback;
    }
}
