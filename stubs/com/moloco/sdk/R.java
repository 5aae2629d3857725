package com.moloco.sdk;

/**
 * Stands in for the Moloco SDK's resource class (its resources are not in the tree): the skip icon
 * is the framework's "next" media icon.
 */
public final class R {
    private R() {}

    public static final class drawable {
        public static final int ic_round_skip_next_24 = android.R.drawable.ic_media_next;

        private drawable() {}
    }
}
