/*
 * Holds the EventBus logger and main-thread support for Android, built once in the static
 * initializer. get returns that shared instance, and isAvailable reports whether it exists, which
 * is false when the Android SDK is not detected.
 */
package garraren;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.android.AndroidDependenciesDetector;

public abstract class AndroidComponents {
    public final Logger logger;
    public final MainThreadSupport mainThreadSupport;

    private static final AndroidComponents INSTANCE;

    public AndroidComponents(Logger logger, MainThreadSupport mainThreadSupport) {
        this.logger = logger;
        this.mainThreadSupport = mainThreadSupport;
    }

    public static AndroidComponents get() {
        return INSTANCE;
    }

    public static boolean isAvailable() {
        return INSTANCE != null;
    }

    static {
        // An anonymous subclass is needed because the class is abstract; log output is tagged
        // EventBus.
        INSTANCE = AndroidDependenciesDetector.isAndroidSDKAvailable()
                ? new AndroidComponents(new AndroidLogger("EventBus"), new AndroidMainThreadSupport()) {}
                : null;
    }
}
