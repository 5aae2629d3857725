package com.Free.Drama.common.Utils;

import android.text.TextUtils;

import com.Free.Drama.autil.UserAccountManager;
import com.meltanex.transequatorially.AdSdkManager;

import java.util.Collections;

/**
 * Keeps a feed ad ready for the discover feed: preloads the slot the config names under
 * discover_feed_slot, unless one is already loaded.
 */
public class FeedAdLoader {
    private static final FeedAdLoader INSTANCE = new FeedAdLoader();

    public static FeedAdLoader getInstance() {
        return INSTANCE;
    }

    public void preload() {
        String slot = UserAccountManager.getInstance().getParameterValue("discover_feed_slot");
        if (TextUtils.isEmpty(slot) || !TextUtils.isDigitsOnly(slot)) {
            return;
        }
        long slotId = Long.parseLong(slot);
        if (!AdSdkManager.getInstance().hasAd(slotId)) {
            AdSdkManager.getInstance().preload(Collections.singletonList(slotId));
        }
    }
}
