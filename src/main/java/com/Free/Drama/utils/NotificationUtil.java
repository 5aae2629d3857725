package com.Free.Drama.utils;

import android.app.Activity;

import com.Free.Drama.common.Utils.SharedPrefs;

import permission.PermissionHelper;

/**
 * Keeps the notification state as int values in the account prefs file.
 */
public class NotificationUtil {

    /**
     * Saves "notice" as 1 when the app may post notifications, else 0; when it may, the ongoing
     * notice (LocalNotifier) is shown, whose tap opens the app at Home.
     */
    public static void check(Activity activity) {
        boolean enabled = PermissionHelper.isNotificationEnabled(activity);
        save("notice", enabled ? 1 : 0);
        if (enabled) {
            LocalNotifier.buildNotification(activity);
        }
    }

    public static void save(String key, int value) {
        SharedPrefs.putInt(SharedPrefs.USER_ACCOUNT_DATA_FILE, key, value);
    }
}
