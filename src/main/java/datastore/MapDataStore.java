/*
 * Key-value store over a Map whose typed getters route each raw value through a DataConverter.
 * getValue returns the stored value or the caller's fallback. That same fallback is passed again
 * to the converter, so a missing key and an unconvertible value both end in the fallback.
 */
package datastore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MapDataStore<K> implements DataStore<K> {

    @NonNull
    private final Map<K, Object> map;
    @NonNull
    private final DataConverter converter;

    public MapDataStore() {
        // By default the backing map is a ConcurrentHashMap, which rejects null keys and values.
        // The default converter is SafeDataConverter, which coerces between numbers and strings.
        this(new ConcurrentHashMap<>(), new SafeDataConverter());
    }

    @Override
    public float getFloat(@NonNull K key, float fallback) {
        return converter.asFloat(getValue(key, fallback), fallback);
    }

    @Override
    public double getDouble(@NonNull K key, double fallback) {
        return converter.asDouble(getValue(key, fallback), fallback);
    }

    @Override
    @Nullable
    public String getString(@NonNull K key, @Nullable String fallback) {
        return converter.toStringValue(getValue(key, fallback), fallback);
    }

    @Nullable
    @Override
    public List<Object> getList(@NonNull K key) {
        return converter.toList(getValue(key, null));
    }

    @Override
    public boolean getBoolean(@NonNull K key, boolean fallback) {
        return converter.asBoolean(getValue(key, fallback), fallback);
    }

    @Override
    public int getInt(@NonNull K key, int fallback) {
        return converter.asInt(getValue(key, fallback), fallback);
    }

    @Override
    @Nullable
    public Integer getIntOrNull(@NonNull K key, @Nullable Integer fallback) {
        return converter.toInt(getValue(key, fallback), fallback);
    }

    @Override
    @Nullable
    public Boolean getBooleanOrNull(@NonNull K key, @Nullable Boolean fallback) {
        return converter.toBoolean(getValue(key, fallback), fallback);
    }

    @Nullable
    @Override
    public Object getValue(@NonNull K key, @Nullable Object fallback) {
        // Example: getInt("k", 7) on a missing key boxes 7 as the value, and asInt returns 7. A
        // stored "12" with SafeDataConverter gives 12.
        return contains(key) ? getMap().get(key) : fallback;
    }

    /**
     * The store is replaced rather than merged: it is cleared first, and a null map leaves it
     * empty.
     */
    public void putAll(@Nullable Map<K, Object> map) {
        clear();
        if (map != null) {
            getMap().putAll(map);
        }
    }

    @Override
    @Nullable
    public <T> T getObject(@NonNull K key, @Nullable T fallback) throws Exception {
        return converter.castObject(getValue(key, fallback), fallback);
    }

    @Override
    @Nullable
    public Double getDoubleOrNull(@NonNull K key, @Nullable Double fallback) {
        return converter.toDouble(getValue(key, fallback), fallback);
    }

    @Nullable
    @Override
    public Map<Object, Object> getMap(@NonNull K key) {
        return converter.toMap(getValue(key, null));
    }

    @Nullable
    @Override
    public Float getFloatOrNull(@NonNull K key, @Nullable Float fallback) {
        return converter.toFloat(getValue(key, fallback), fallback);
    }

    public void put(@NonNull K key, @NonNull Object obj) {
        getMap().put(key, obj);
    }

    public void clear() {
        getMap().clear();
    }

    /**
     * The backing map itself is returned, so writes through it change the store.
     */
    @NonNull
    public Map<K, Object> getMap() {
        return map;
    }

    @Override
    public boolean contains(@NonNull K key) {
        return getMap().containsKey(key);
    }

    public MapDataStore(@NonNull Map<K, Object> map, @NonNull DataConverter converter) {
        this.map = map;
        this.converter = converter;
    }
}
