/*
 * Wraps SharedPreferences in static methods that read and write typed values by file name and key,
 * through one stored application context. init must run first. Every getter and setter calls
 * checkContext, which throws a RuntimeException while the context is null, except remove, which
 * swallows that exception and does nothing. Writes go through apply, so later reads see them at
 * once while the disk write happens in the background.
 */
package com.Free.Drama.common.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PrefsHelper {
    /**
     * Set only by init. A null here means init has not run, or the reflection fallback found no
     * application.
     */
    private static Context appContext = null;

    private static void checkContext() {
        if (appContext == null) throw new RuntimeException("mContext is null，init() method is not execute");
    }

    /**
     * Each getter opens the file by name in private mode and returns the default when the key is
     * missing. A key stored with a different type makes the platform throw ClassCastException
     * instead.
     */
    public static boolean getBoolean(String settingName, String key, boolean defaultValue) {
        checkContext();
        return appContext.getSharedPreferences(settingName, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static float getFloat(String settingName, String key, float defaultValue) {
        checkContext();
        return appContext.getSharedPreferences(settingName, Context.MODE_PRIVATE).getFloat(key, defaultValue);
    }

    /**
     * 初始化，context 为 null 时通过反射获取当前 Application
     */
    public static void init(Context appContext) {
        PrefsHelper.appContext = appContext;
        // A null argument triggers the reflection lookup. If that also gives null, later calls
        // still throw from checkContext.
        if (appContext == null) {
            PrefsHelper.appContext = getApplicationViaReflection();
        }
    }

    public static void putBoolean(String settingName, String key, boolean value) {
        checkContext();
        SharedPreferences.Editor e = appContext.getSharedPreferences(settingName, Context.MODE_PRIVATE).edit();
        e.putBoolean(key, value);
        // apply returns without waiting for the disk write, and the in-memory value updates at
        // once.
        e.apply();
    }

    public static void putFloat(String settingName, String key, float value) {
        checkContext();
        SharedPreferences.Editor e = appContext.getSharedPreferences(settingName, Context.MODE_PRIVATE).edit();
        e.putFloat(key, value);
        e.apply();
    }

    public static int getInt(String settingName, String key, int defaultValue) {
        checkContext();
        return appContext.getSharedPreferences(settingName, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static void putInt(String settingName, String key, int value) {
        checkContext();
        SharedPreferences.Editor e = appContext.getSharedPreferences(settingName, Context.MODE_PRIVATE).edit();
        e.putInt(key, value);
        e.apply();
    }

    public static long getLong(String settingName, String key, long defaultValue) {
        checkContext();
        return appContext.getSharedPreferences(settingName, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    public static void putLong(String settingName, String key, long value) {
        checkContext();
        SharedPreferences.Editor e = appContext.getSharedPreferences(settingName, Context.MODE_PRIVATE).edit();
        e.putLong(key, value);
        e.apply();
    }

    public static String getString(String settingName, String key, String defaultValue) {
        checkContext();
        return appContext.getSharedPreferences(settingName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }


    public static void putString(String settingName, String key, String value) {
        checkContext();
        SharedPreferences.Editor e = appContext.getSharedPreferences(settingName, Context.MODE_PRIVATE).edit();
        e.putString(key, value);
        e.apply();
    }

    /**
     * Any failure, including a missing init, is swallowed, so remove never throws.
     */
    public static void remove(String settingName, String key) {
        try {
            checkContext();
            SharedPreferences.Editor e = appContext.getSharedPreferences(settingName, Context.MODE_PRIVATE).edit();
            e.remove(key);
            e.apply();
        } catch (Exception e) {
        }
    }

    /**
     * Calls the static currentApplication method of android.app.ActivityThread by reflection. Each
     * listed failure is printed, and the method then returns null.
     */
    private static Context getApplicationViaReflection() {
        Class<?> activityThreadClass = null;
        Context mContext = null;
        try {
            activityThreadClass = Class.forName("android.app.ActivityThread");
            Method method = activityThreadClass.getDeclaredMethod("currentApplication");
            mContext = (Context)method.invoke(null);
        } catch (ClassNotFoundException | SecurityException | IllegalArgumentException | NoSuchMethodException
                | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return mContext;
    }
}
