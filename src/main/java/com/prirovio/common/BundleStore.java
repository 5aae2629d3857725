/*
 * Wraps an Android Bundle behind typed put and get methods. Each get with a default returns that
 * default only when hasKey finds the key absent, and nested bundles come back wrapped in new
 * BundleStore instances. copyTo hands another store a copy of this store's bundle.
 */
package com.prirovio.common;

import android.os.Build;
import android.os.Bundle;

public class BundleStore {
    /**
     * Not final because copyTo reassigns it on the target store.
     */
    private Bundle bundle;

    /**
     * Used only by getBundle to wrap a nested Bundle it found.
     */
    private BundleStore(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Construct new empty BundleStore.
     */
    public BundleStore() {
        this.bundle = new Bundle();
    }

    /**
     * Copy the contents of this BundleStore into another one: a deep copy on API 26+,
     * a shallow clone below.
     *
     * @param out output BundleStore
     */
    public void copyTo(BundleStore out) {
        // Entries already in out are discarded, not merged, because its bundle reference is
        // replaced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            out.bundle = this.bundle.deepCopy();
        } else {
            out.bundle = (Bundle) this.bundle.clone();
        }
    }

    public void putLong(String key, long value) {
        bundle.putLong(key, value);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        // Example: getLong("n", 5) gives 5 when "n" was never put, and the stored value otherwise;
        // hasKey checks only presence, not the stored type.
        return hasKey(key) ? bundle.getLong(key) : defaultValue;
    }

    public void putFloat(String key, float value) {
        bundle.putFloat(key, value);
    }

    public float getFloat(String key) {
        return getFloat(key, 0.0f);
    }

    public float getFloat(String key, float defaultValue) {
        return hasKey(key) ? bundle.getFloat(key) : defaultValue;
    }

    public void putInt(String key, int value) {
        bundle.putInt(key, value);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return hasKey(key) ? bundle.getInt(key) : defaultValue;
    }

    public void putDouble(String key, double value) {
        bundle.putDouble(key, value);
    }

    public double getDouble(String key) {
        // The 0.0f default is widened to double by getDouble(String, float), giving 0.0.
        return getDouble(key, 0.0f);
    }

    public double getDouble(String key, float defaultValue) {
        return hasKey(key) ? bundle.getDouble(key) : defaultValue;
    }

    public void putString(String key, String value) {
        bundle.putString(key, value);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        // A key present with a null value returns null rather than defaultValue, since only
        // presence is checked.
        return hasKey(key) ? bundle.getString(key) : defaultValue;
    }

    public BundleStore getBundle(String key) {
        return getBundle(key, null);
    }

    public BundleStore getBundle(String key, BundleStore defaultValue) {
        // Here a null result decides, not hasKey, so a key stored with a null bundle also yields
        // defaultValue.
        Bundle bun = bundle.getBundle(key);
        return bun == null ? defaultValue : new BundleStore(bun);
    }

    public void putBundle(String key, BundleStore value) {
        // Stores the other store's inner Bundle object; a null value throws NullPointerException
        // when its bundle field is read.
        bundle.putBundle(key, value.bundle);
    }

    public void putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
    }

    public void clear() {
        bundle.clear();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return hasKey(key) ? bundle.getBoolean(key) : defaultValue;
    }

    public boolean hasKey(String key) {
        return bundle.containsKey(key);
    }

    @Override
    public String toString() {
        return bundle.toString();
    }
}
