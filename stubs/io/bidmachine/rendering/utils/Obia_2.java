package io.bidmachine.rendering.utils;

import android.content.Context;

import io.bidmachine.Executable;
import io.bidmachine.util.IntentExtensionsKt;

/**
 * Stands in for the BidMachine rendering library's link openers (mangled Obia_2, not in the
 * tree): each opens the URL through a view intent and tells the callback whether it started (the
 * library's browser, store and deep-link kinds all open the same way here).
 */
public final class Obia_2 {
    private Obia_2() {}

    public static boolean Freakpot(Context context, String url, Executable<Boolean> callback) {
        return IntentExtensionsKt.openUrl(context, url, callback);
    }

    public static boolean Zenvirio(Context context, String url, Executable<Boolean> callback) {
        return IntentExtensionsKt.openUrl(context, url, callback);
    }

    public static boolean Atacameno(Context context, String url, Executable<Boolean> callback) {
        return IntentExtensionsKt.openUrl(context, url, callback);
    }
}
