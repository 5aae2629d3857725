/*
 * Adapts EventBus's Logger to android.util.Log, mapping java.util.logging levels to Android
 * priorities and writing under a fixed tag.
 */
package garraren;

import android.util.Log;

import java.util.logging.Level;

import org.greenrobot.eventbus.Logger;

public class AndroidLogger implements Logger {
    private final String tag;

    public AndroidLogger(String tag) {
        this.tag = tag;
    }

    /**
     * Maps by numeric value: below 500 gives 2 (VERBOSE), 500–799 gives 3 (DEBUG), 800–899 gives 4
     * (INFO), 900–999 gives 5 (WARN), 1000 and up gives 6 (ERROR); e.g. Level.WARNING (900) maps
     * to 5.
     */
    private int toAndroidLogPriority(Level level) {
        int value = level.intValue();
        if (value < 800) {
            if (value < 500) {
                return 2;
            } else {
                return 3;
            }
        } else if (value < 900) {
            return 4;
        } else {
            return value < 1000 ? 5 : 6;
        }
    }

    @Override
    public void log(Level level, String msg, Throwable th) {
        // Level.OFF suppresses output entirely.
        if (level != Level.OFF) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(msg).append("\n");
            // Places the throwable's stack trace after the message, on a new line.
            stringBuilder.append(Log.getStackTraceString(th));
            Log.println(this.toAndroidLogPriority(level), this.tag, stringBuilder.toString());
        }
    }

    @Override
    public void log(Level level, String msg) {
        if (level != Level.OFF) {
            Log.println(this.toAndroidLogPriority(level), this.tag, msg);
        }
    }
}
