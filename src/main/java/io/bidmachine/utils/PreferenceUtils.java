/*
 * Static wrappers over SharedPreferences. Reads return the caller's default when the key is absent
 * or the stored value can't be read. Writing a null value removes the key instead of storing it.
 * All writes go through apply.
 */
package io.bidmachine.utils;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PreferenceUtils {

    public static int getInt(@NonNull SharedPreferences sharedPreferences, @NonNull String key, int defaultValue) {
        try {
            // getInt throws ClassCastException when the key holds another type; the catch turns
            // that into the default.
            return sharedPreferences.contains(key) ? sharedPreferences.getInt(key, defaultValue) : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    @Nullable
    public static String getString(@NonNull SharedPreferences sharedPreferences, @NonNull String key, @Nullable String defaultValue) {
        try {
            if (sharedPreferences.contains(key)) {
                String value = sharedPreferences.getString(key, defaultValue);
                // If getString yields null, the caller's default is returned in its place.
                return value != null ? value : defaultValue;
            }
            return defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static void putString(@NonNull SharedPreferences sharedPreferences, @NonNull String key, @Nullable String value) {
        if (value == null) {
            remove(sharedPreferences, key);
            return;
        }
        // apply updates the in-memory values at once and writes to disk in the background, without
        // reporting failure.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static long getLong(@NonNull SharedPreferences sharedPreferences, @NonNull String key, long defaultValue) {
        try {
            return sharedPreferences.contains(key) ? sharedPreferences.getLong(key, defaultValue) : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static void putLong(@NonNull SharedPreferences sharedPreferences, @NonNull String key, @Nullable Long value) {
        if (value == null) {
            remove(sharedPreferences, key);
            return;
        }
        sharedPreferences.edit().putLong(key, value).apply();
    }

    /**
     * All keys are removed through one editor and a single apply, so they take effect together.
     */
    public static void removeAll(@NonNull SharedPreferences sharedPreferences, @NonNull String... keys) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    public static void remove(@NonNull SharedPreferences sharedPreferences, @NonNull String key) {
        sharedPreferences.edit().remove(key).apply();
    }

    public static void putInt(@NonNull SharedPreferences sharedPreferences, @NonNull String key, @Nullable Integer value) {
        if (value == null) {
            remove(sharedPreferences, key);
            return;
        }
        sharedPreferences.edit().putInt(key, value).apply();
    }

    /**
     * Unlike removeAll, this uses a separate editor and apply for each key; with no stored keys it
     * does nothing.
     */
    public static void clear(@NonNull SharedPreferences sharedPreferences) {
        for (String key : sharedPreferences.getAll().keySet()) {
            sharedPreferences.edit().remove(key).apply();
        }
    }

}
