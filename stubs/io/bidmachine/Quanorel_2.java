package io.bidmachine;

import android.content.Context;

/**
 * Stands in for the BidMachine SDK core's preference store (mangled Quanorel_2; the core is not in
 * the tree): strings kept in the SDK's own SharedPreferences file; the last init response and its
 * session id, kept for the process.
 */
public final class Quanorel_2 {
    private static final String PREFS = "BidMachinePref";

    private static io.bidmachine.protobuf.InitResponse initResponse;
    private static String initSessionId;

    private Quanorel_2() {}

    /** Keeps the init response and the session id it came under, for the process (the plain message stand-in has no stored form). */
    public static synchronized void Nontotalitarian(Context context, io.bidmachine.protobuf.InitResponse response, String sessionId) {
        initResponse = response;
        initSessionId = sessionId;
    }

    /** The kept init response, or null. */
    public static synchronized io.bidmachine.protobuf.InitResponse Atacameno(Context context) {
        return initResponse;
    }

    /** The session id of the kept init response, or null. */
    public static synchronized String Flatuosity(Context context) {
        return initSessionId;
    }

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
