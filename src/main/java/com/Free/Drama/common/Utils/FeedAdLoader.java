package com.Free.Drama.common.Utils;

import com.adkit.core.AdManager;

import java.util.Collections;

/**
 * The feed (express) ad of the discover pages: preloads its slot through the ad SDK, so an ad is at
 * hand when a feed ad page comes up.
 */
public class FeedAdLoader {

    private static final long FEED_SLOT_ID = 9525100;

    private static final FeedAdLoader INSTANCE = new FeedAdLoader();

    public static FeedAdLoader getInstance() {
        return INSTANCE;
    }

    public void preload() {
        AdManager.getInstance().preload(Collections.singletonList(FEED_SLOT_ID));
    }
}
