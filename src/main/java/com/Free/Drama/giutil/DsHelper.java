package com.Free.Drama.giutil;

import android.content.Context;

/**
 * The "ds" token the server hands out, kept in preferences and sent back with the attribution and
 * region requests; "" until one has been stored.
 */
public class DsHelper {
    private static final String FILE = "app_data";
    private static final String KEY = "ds";

    public static String getDs(Context context) {
        if (context == null) {
            return "";
        }
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(KEY, "");
    }

    public static void saveDs(Context context, String ds) {
        if (context != null && ds != null) {
            context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(KEY, ds).apply();
        }
    }
}
