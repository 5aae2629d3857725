package com.Free.Drama.common.Utils;

import android.app.Activity;
import android.view.ViewGroup;

import com.adkit.core.AdAdapter;
import com.adkit.core.AdManager;
import com.meltanex.transequatorially.AdSdkManager;

import java.util.Collections;

/**
 * The feed (express) ad of the discover pages: preloads its slot through the ad SDK, so an ad is at
 * hand when a feed ad page comes up, and shows that ad in the page. The slot is a native one (its
 * fourth digit from the right is 4, see adload.AdLoader.getAdType), which the SDK renders as a view.
 */
public class FeedAdLoader {

    private static final long FEED_SLOT_ID = 9524100;

    private static final FeedAdLoader INSTANCE = new FeedAdLoader();

    public static FeedAdLoader getInstance() {
        return INSTANCE;
    }

    public void preload() {
        AdManager.getInstance().preload(Collections.singletonList(FEED_SLOT_ID));
    }

    /**
     * Takes the preloaded feed ad from the SDK's cache and shows it in container; false when none is
     * ready.
     */
    public boolean show(Activity activity, ViewGroup container) {
        if (!AdSdkManager.getInstance().hasAd(FEED_SLOT_ID)) {
            return false;
        }
        AdManager.getInstance().load(FEED_SLOT_ID, new AdAdapter.AdLoadListener() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onAdLoaded(AdAdapter adAdapter) {
                adAdapter.show(activity, container);
            }
        });
        return true;
    }
}
