/*
 * Forwards the Kwai SDK's rewarded-ad display events to the MAX rewarded listener, logging each
 * event first. Unlike the interstitial show callback, both the listener and the reward provider
 * may be null. With no listener, events are only logged. When the SDK reports that a reward was
 * earned, the reward is fetched from the provider at that moment, so it is whatever the provider
 * returns then and not a value fixed at construction.
 */
package com.kwai.network.maxadapter.feature.reward;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.maxadapter.AdapterLog;
import com.kwai.network.sdk.loader.business.reward.data.RewardCallbacks;

public class RewardedShowCallback implements RewardCallbacks.ShowListener {

    /**
     * Nullable, so every method that forwards to MAX checks it before calling.
     */
    @Nullable
    private final MaxRewardedAdapterListener adapterListener;

    /**
     * Asked for the reward only inside onRewardEarned.
     */
    @Nullable
    private final RewardProvider rewardProvider;

    @NonNull
    private final AdapterLog.Logger logger;

    public RewardedShowCallback(@NonNull AdapterLog.Logger transfernator,
                                @Nullable RewardProvider rewardProvider,
                                @Nullable MaxRewardedAdapterListener rewardedAdapterListener) {
        this.logger = transfernator;
        this.rewardProvider = rewardProvider;
        this.adapterListener = rewardedAdapterListener;
    }

    @Override
    public void onAdShowFailed(@NonNull KwaiError error) {
        logger.logInfo("onAdShowFailed code = " + error.getCode() + " error message = " + error);
        if (adapterListener != null) {
            adapterListener.onRewardedAdDisplayFailed(new MaxAdapterError(error.getCode(), error.getMsg()));
        }
    }

    @Override
    public void onRewardEarned() {
        logger.logInfo("onRewardEarned");
        // If there is no provider, or the provider returns null, MAX is still told the user was
        // rewarded, but with a null reward.
        MaxReward reward = rewardProvider == null ? null : rewardProvider.getMaxReward();
        if (adapterListener != null) {
            adapterListener.onUserRewarded(reward);
        }
    }

    @Override
    public void onAdPlayComplete() {
        // Play completion is only logged; the reward goes to MAX only through onRewardEarned.
        logger.logInfo("onAdPlayComplete");
    }

    @Override
    public void onAdClick() {
        logger.logInfo("onAdClick");
        if (adapterListener != null) {
            adapterListener.onRewardedAdClicked();
        }
    }

    @Override
    public void onAdClose() {
        logger.logInfo("onAdClose");
        if (adapterListener != null) {
            adapterListener.onRewardedAdHidden();
        }
    }

    @Override
    public void onAdShow() {
        logger.logInfo("onAdShow");
        if (adapterListener != null) {
            adapterListener.onRewardedAdDisplayed();
        }
    }

    /**
     * Supplies the MaxReward passed to onUserRewarded; it may return null.
     */
    public interface RewardProvider {
        @Nullable
        MaxReward getMaxReward();
    }
}
