package io.bidmachine;

import android.content.Context;

/**
 * Stands in for the BidMachine SDK core's preference store (mangled Quanorel_2; the core is not in
 * the tree): strings kept in the SDK's own SharedPreferences file.
 */
public final class Quanorel_2 {
    private static final String PREFS = "BidMachinePref";

    private Quanorel_2() {}

    /** Stores the value under the key; null removes it. */
    public static void Desalted(Context context, String key, String value) {
        if (value == null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(key).apply();
        } else {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }

    /** The value stored under the key, or null. */
    public static String Freakpot(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }
}
