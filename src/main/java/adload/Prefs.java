/*
 * Wraps the app's private SharedPreferences file, named after the package, behind static string
 * accessors that lock on the shared preferences object.
 */
package adload;
import android.content.Context;
import android.content.SharedPreferences;

public final class Prefs {
    public static SharedPreferences preferences;
    public static Prefs instance;

    public Prefs(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), 0);
    }

    /**
     * getInstance must run first, because until then preferences is null and synchronizing on it
     * throws NullPointerException.
     */
    public static String getString(String str, String str2) {
        String string;
        synchronized (preferences) {
            string = preferences.getString(str, str2);
        }
        return string;
    }

    public static synchronized Prefs getInstance(Context context) {
        Prefs prefs;
        synchronized (Prefs.class) {
            // Only the first call creates the instance, and later calls return it and ignore their
            // context.
            if (instance == null) {
                instance = new Prefs(context);
            }
            prefs = instance;
        }
        return prefs;
    }

    public static void putString(String str, String str2) {
        synchronized (preferences) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString(str, str2);
            // commit writes synchronously, so the value is stored before the lock is released.
            edit.commit();
        }
    }
}
