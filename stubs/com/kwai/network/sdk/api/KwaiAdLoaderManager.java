package com.kwai.network.sdk.api;

import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAdData;
import com.kwai.network.sdk.loader.business.reward.data.RewardedAdData;

/** Stand-in for the Kwai Ads SDK (com.kwai.network.sdk, not on the registries): only the members the ad SDK calls; see adstubs.AdStubs. */
public class KwaiAdLoaderManager {
    public KwaiAdLoader buildRewardAdLoader(RewardedAdData data) {
        return new KwaiAdLoader(data, data.getRewardListener(), null);
    }

    public KwaiAdLoader buildInterstitialAdLoader(InterstitialAdData data) {
        return new KwaiAdLoader(data, null, data.getShowListener());
    }
}
