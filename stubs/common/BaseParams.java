package common;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for BidMachine's keyed params base (the SDK core is not in the tree): values by key,
 * read back as themselves or as strings.
 */
public class BaseParams<V> {
    private final Map<String, V> values = new HashMap<>();

    public void put(String key, V value) {
        values.put(key, value);
    }

    @Nullable
    public V get(String key) {
        return values.get(key);
    }

    @Nullable
    public String getString(String key) {
        V value = values.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
