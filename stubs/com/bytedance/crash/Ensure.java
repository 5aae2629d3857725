package com.bytedance.crash;

import java.util.Map;

/**
 * Stands in for the ByteDance crash SDK's Ensure reporter (not served), with only the members
 * com/ss/vcbkit/EnsureWrapper calls. There is no crash service here: reports are dropped.
 */
public final class Ensure {

    private static final Ensure INSTANCE = new Ensure();

    private Ensure() {
    }

    public static Ensure getInstance() {
        return INSTANCE;
    }

    public static void ensureNotReachHere(Throwable throwable, String tag) {
    }

    public static void ensureNotReachHere(Throwable throwable, String tag, Map<String, String> logs) {
    }

    public static void ensureNativeStack(String exceptionClass, String stack, String threadName, String message,
            Map<String, String> nativeInfo) {
    }
}
