package io.bidmachine;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import io.bidmachine.utils.DeviceUtils;

/**
 * Stands in for the BidMachine SDK core's build info (the core is not in the tree): whether the app
 * is debuggable, and its signature hashes (through utils/DeviceUtils).
 */
final class BuildInfo {
    private final boolean debuggable;

    private BuildInfo(boolean debuggable) {
        this.debuggable = debuggable;
    }

    static BuildInfo obtain(Context context) {
        return new BuildInfo((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    boolean isDebuggable() {
        return debuggable;
    }

    String getSha1Signature(Context context) {
        return DeviceUtils.getSha1Signature(context);
    }

    String getSha256Signature(Context context) {
        return DeviceUtils.getSha256Signature(context);
    }
}
