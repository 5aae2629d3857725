/*
 * Bundles the load listener for a rewarded request with an optional show listener named
 * rewardListener, in the same shape as the interstitial data class. Only the Builder constructs
 * it. The load listener is required when the builder is created, while rewardListener is optional
 * and the last value set wins. build makes a fresh object on each call, so one builder can produce
 * several data objects that share the same listeners.
 */
package com.kwai.network.sdk.loader.business.reward.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.sdk.loader.common.BaseAdData;
import com.kwai.network.sdk.loader.common.interf.AdLoadCallbacks;

public class RewardedAdData extends BaseAdData<RewardedAd> {

    @Nullable
    private RewardCallbacks.ShowListener rewardListener = null;

    @Nullable
    public RewardCallbacks.ShowListener getRewardListener() {
        return rewardListener;
    }

    private RewardedAdData(@NonNull AdLoadCallbacks.LoadListener<RewardedAd> adLoader) {
        super(adLoader);
    }

    public static class Builder {

        @NonNull
        private final AdLoadCallbacks.LoadListener<RewardedAd> adLoader;

        @Nullable
        private RewardCallbacks.ShowListener rewardListener = null;

        public Builder(@NonNull AdLoadCallbacks.LoadListener<RewardedAd> adLoader) {
            this.adLoader = adLoader;
        }

        @NonNull
        public Builder rewardListener(@Nullable RewardCallbacks.ShowListener rewardListener) {
            this.rewardListener = rewardListener;
            return this;
        }

        @NonNull
        public RewardedAdData build() {
            RewardedAdData data = new RewardedAdData(adLoader);
            // Assigned after construction because the base constructor takes only the load
            // listener.
            data.rewardListener = rewardListener;
            return data;
        }
    }
}
