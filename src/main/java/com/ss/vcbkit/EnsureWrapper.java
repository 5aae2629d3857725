/*
 * Forwards error reports to the crash library's Ensure API only after init has confirmed that
 * Ensure.getInstance() can be called. Until then, or if that call threw, every report method
 * returns without doing anything.
 */
package com.ss.vcbkit;

import com.bytedance.crash.Ensure;

import java.util.Map;

@NativeKeep
public class EnsureWrapper {

    private static boolean enabled;

    static void init() {
        if (enabled) {
            return;
        }

        // Any Throwable, such as a missing class or a linkage error, leaves reporting switched
        // off.
        try {
            Ensure.getInstance();
            enabled = true;
        } catch (Throwable e) {
            enabled = false;
        }
    }

    public static void reportNotReached(Throwable tr, String tag) {
        if (!enabled) {
            return;
        }
        Ensure.ensureNotReachHere(tr, tag);
    }

    @NativeKeep
    private static void reportNativeStack(String exceptionClass, String exceptionMsg, Map<String, String> nativeInfo) {
        if (!enabled) {
            return;
        }
        Ensure.ensureNativeStack(exceptionClass, "", Thread.currentThread().getName(), exceptionMsg, nativeInfo);
    }

    public static void reportNotReached(Throwable tr, String tag, Map<String, String> logs) {
        if (!enabled) {
            return;
        }
        Ensure.ensureNotReachHere(tr, tag, logs);
    }

}
