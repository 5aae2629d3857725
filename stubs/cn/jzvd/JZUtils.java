// Stand-in for JZVideo's JZUtils (cn.jzvd, not served): the saved play position of a URL, kept in
// the app's preferences as the library keeps it.
package cn.jzvd;

import android.content.Context;

public class JZUtils {
    private static final String FILE = "JZVD_PROGRESS";

    public static void saveProgress(Context context, Object url, long progress) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putLong("newVersion:" + url, progress).apply();
    }

    public static long getSavedProgress(Context context, Object url) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getLong("newVersion:" + url, 0);
    }
}
