/*
 * Bridges Kwai rewarded-ad load events to the MAX rewarded listener, in the same way as the
 * interstitial load callback. The base class records the outcome first: loadedAd on success, or
 * lastError on failure. MAX then gets onRewardedAdLoaded, or a load failure whose MaxAdapterError
 * carries the Kwai code and message unchanged.
 */
package com.kwai.network.maxadapter.feature.reward;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.kwai.network.maxadapter.feature.base.abs.BaseAdLoadCallback;
import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.maxadapter.AdapterLog;
import com.kwai.network.sdk.loader.business.reward.data.RewardedAd;

public class RewardedAdLoadCallback
        extends BaseAdLoadCallback<RewardedAd> {

    @NonNull
    private final MaxRewardedAdapterListener adapterListener;

    public RewardedAdLoadCallback(@NonNull AdapterLog.Logger logger, @NonNull MaxRewardedAdapterListener rewardedAdapterListener) {
        super(logger);
        this.adapterListener = rewardedAdapterListener;
    }

    @Override
    @NonNull
    protected String adTypeName() {
        // Prefix for this callback's log lines, as in "KwaiRewardAd onAdLoadFailed trackId = ...".
        return "KwaiRewardAd";
    }

    @Override
    public void onAdLoadSuccess(@Nullable String trackId, @NonNull RewardedAd ad) {
        super.onAdLoadSuccess(trackId, ad);
        adapterListener.onRewardedAdLoaded();
    }

    @Override
    public void onAdLoadFailed(@Nullable String trackId, @NonNull KwaiError error) {
        super.onAdLoadFailed(trackId, error);
        // A new MaxAdapterError is built for each failure, and the super call has already set
        // lastError before MAX sees it.
        adapterListener.onRewardedAdLoadFailed(new MaxAdapterError(error.getCode(), error.getMsg()));
    }
}
