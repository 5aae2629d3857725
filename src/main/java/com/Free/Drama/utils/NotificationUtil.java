package com.Free.Drama.utils;

import android.app.Activity;

import com.Free.Drama.common.Utils.SharedPrefs;

import Quavevia.PermissionHelper;

/**
 * Keeps the notification state as int values in the account prefs file.
 */
public class NotificationUtil {

    /**
     * Saves "notice" as 1 when the app may post notifications, else 0.
     */
    public static void check(Activity activity) {
        save("notice", PermissionHelper.isNotificationEnabled(activity) ? 1 : 0);
    }

    public static void save(String key, int value) {
        SharedPrefs.putInt(SharedPrefs.USER_ACCOUNT_DATA_FILE, key, value);
    }
}
