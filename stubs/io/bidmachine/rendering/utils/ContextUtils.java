package io.bidmachine.rendering.utils;

import android.content.Context;

/**
 * Stands in for the BidMachine rendering library's context helper (not in the tree): the
 * application context of a given context, kept once the library is initialized.
 */
public final class ContextUtils {
    private static volatile Context appContext;

    private ContextUtils() {}

    public static Context resolve(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    public static void init(Context context) {
        appContext = resolve(context);
    }

    public static Context getApplicationContext() {
        return appContext;
    }
}
