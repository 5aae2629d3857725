/*
 * Static helpers read and write typed values in named preference files, each opened on every call
 * through MultiprocessSharedPreferences with the application context in private mode. Each write
 * opens its own editor and ends with apply, so a sequence of puts is not grouped into one commit.
 * Integer lists are stored as JSON strings through Gson, and addInt reads, appends to and rewrites
 * the whole list.
 */
package com.Free.Drama.common.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.Free.Drama.app.MineApplication;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * sp工具类 Util for persisted data in SharedPreferences
 */

public class SharedPrefs {

    /**
     * File names are passed as the file argument; each one selects a separate store, so the same
     * key in two files holds two values.
     */
    public static final String USER_ACCOUNT_DATA_FILE = "file_user_account_data";

    public static final String KEY_USER_AGENT = "key_user_agent";
    public static final String KEY_PERMISSION_DENIED = "key_permission_denied";
    public static final String KEY_LOCK_SCREEN = "key_lock_screen";
    public static final String KEY_REVIEWING = "key_reviewing";
    public static final String KEY_AGREEMENT_PRIVACY = "key_agreement_privacy";
    /**
     * Read by AudioPlayer from USER_DATA_FILE to decide whether raw sounds play.
     */
    public static final String KEY_SOUND = "KEY_SOUND";
    public static final String KEY_VIDEO = "key_video";
    public static final String KEY_SEARCH_HISTORY = "key_search_history";
    public static final String KEY_USER_ACCOUNT_IS_TOURISTS = "key_user_account_is_tourists";
    public static final String KEY_USER_ACCOUNT_UNAME = "key_user_account_uname";
    public static final String KEY_USER_ACCOUNT_YID = "key_user_account_yid";
    public static final String KEY_PLATFORM = "key_platform";
    public static final String KEY_DEVICE_ID = "key_device_id";

    public static final String KEY_USER_ACCOUNT_UID = "key_user_account_uid";

    public static final String KEY_LOCATION_ACCURACY = "location_accuracy";
    public static final String KEY_LOCATION_LATITUDE = "location_latitude";
    public static final String KEY_LOCATION_LONGITUDE = "location_longitude";
    public static final String KEY_LOCATION_TIME = "location_time";
    public static final String KEY_INS_VERSION = "ins_version";

    public static final String LANGUAGE_FILE = "file_language";
    public static final String COUNTRY_FILE = "file_country";

    public static final String USER_DATA_FILE = "file_user_data";
    public static final String AD_VIDEO_FILE = "file_ad_video";

    /**
     * One Gson instance serves every list read and write.
     */
    private static final Gson gson = new Gson();

    public static boolean getBoolean(String file, String key, boolean defValue) {
        return getSp(file).getBoolean(key, defValue);
    }

    public static void putBoolean(String file, String key, boolean value) {
        SharedPreferences sp = getSp(file);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static int getInt(String file, String key, int defValue) {
        return getSp(file).getInt(key, defValue);
    }

    public static void putInt(String file, String key, int value) {
        SharedPreferences sp = getSp(file);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static long getLong(String file, String key, long defValue) {
        return getSp(file).getLong(key, defValue);
    }

    public static void putLong(String file, String key, long value) {
        SharedPreferences sp = getSp(file);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static float getFloat(String file, String key, float defValue) {
        return getSp(file).getFloat(key, defValue);
    }

    public static void putFloat(String file, String key, float value) {
        SharedPreferences sp = getSp(file);
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static String getString(String file, String key, String defValue) {
        return getSp(file).getString(key, defValue);
    }

    public static void putString(String file, String key, String value) {
        SharedPreferences sp = getSp(file);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Unlike the other writers, failures here are swallowed.
     */
    public static void remove(String file, String key) {
        try {
            SharedPreferences sp = getSp(file);
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(key);
            editor.apply();
        } catch (Exception e) {
        }
    }

    /**
     * A missing key reads as "[]" and yields an empty list; a stored value Gson parses to null,
     * such as the text null, becomes a new empty list, and malformed JSON makes fromJson throw.
     */
    public static List<Integer> getIntList(String file, String key) {
        String json = getSp(file).getString(key, "[]");
        // The anonymous subclass keeps the List<Integer> type argument at runtime; this TypeToken
        // is Guava's, and Gson accepts its getType result as a Type.
        Type type = new TypeToken<List<Integer>>() {
        }.getType();
        List<Integer> list = gson.fromJson(json, type);
        return (list == null) ? new ArrayList<>() : list;
    }

    public static void putIntList(String file, String key, List<Integer> intList) {
        SharedPreferences sp = getSp(file);
        // A null list is written as the JSON text null, which getIntList reads back as an empty
        // list.
        String newJson = gson.toJson(intList);
        sp.edit().putString(key, newJson).apply();
    }

    /**
     * Adding 7 to a stored [3, 7] writes [3, 7, 7].
     */
    public static void addInt(String file, String key, int id) {
        List<Integer> list = getIntList(file, key);
        list.add(id);//不判断是否存在，直接添加
        putIntList(file, key, list);
    }

    /**
     * Writes "[]" instead of removing the key; getIntList reads both as an empty list.
     */
    public static void clearIntList(String file, String key) {
        SharedPreferences sp = getSp(file);
        sp.edit().putString(key, "[]").apply();
    }

    /**
     * Called on every access, so MineApplication must supply its context before any helper runs.
     */
    private static SharedPreferences getSp(String file) {
        return MultiprocessSharedPreferences.getSharedPreferences(MineApplication.getAppContext(), file, Context.MODE_PRIVATE);
    }
}
