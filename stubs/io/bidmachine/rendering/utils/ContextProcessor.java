package io.bidmachine.rendering.utils;

import android.content.Context;

import java.io.File;

/**
 * Stands in for the BidMachine rendering library's start-up step over the app context (not in the
 * tree): it makes the library's cache directory under the app's cache.
 */
public class ContextProcessor {
    public void process(Context context) {
        File dir = new File(context.getCacheDir(), "bm_rendering");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
    }
}
