package com.adkit.core;

import com.ads.core.CachedAd;
import com.meltanex.transequatorially.AdSdkManager;

import java.util.List;

/**
 * The app's entry to the in-tree ad SDK: preloads slots and loads a slot's ad through
 * AdSdkManager, handing the loaded CachedAd on as an AdAdapter.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void preload(List<Long> slotIds) {
        AdSdkManager.getInstance().preload(slotIds);
    }

    public void load(long slotId, AdAdapter.AdLoadListener listener) {
        AdSdkManager.getInstance().showAd(slotId, new CachedAd.LoadCallback() {
            @Override
            public void onLoaded(CachedAd ad) {
                listener.onAdLoaded(new AdAdapter(ad));
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }
        });
    }
}
