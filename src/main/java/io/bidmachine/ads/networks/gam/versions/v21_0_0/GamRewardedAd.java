/*
 * Loads and shows a Google Ad Manager rewarded ad with the same load, show and destroy flow as the
 * interstitial. RewardedAd.load reports to RewardedLoadCallback. On success the callback stores
 * the ad, marks the wrapper loaded and notifies the load listener. showAd attaches a
 * GamFullScreenListener and shows the ad with a reward listener that does nothing, so the earned
 * reward is never forwarded. destroyAd detaches the callback and drops the ad.
 */
package io.bidmachine.ads.networks.gam.versions.v21_0_0;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GamRequests;
import io.bidmachine.ads.networks.gam.GamLoader;
import io.bidmachine.ads.networks.gam.GamUnitData;
import io.bidmachine.ads.networks.gam.InternalAdLoadListener;
import io.bidmachine.ads.networks.gam.GamFullscreenAd;
import io.bidmachine.ads.networks.gam.FullscreenAdEventListener;
import io.bidmachine.utils.BMError;

class GamRewardedAd extends GamFullscreenAd {

    /**
     * Non-null only between a successful load and destroyAd.
     */
    @Nullable
    private RewardedAd rewardedAd;

    GamRewardedAd(@NonNull GamLoader gamLoader,
                  @NonNull AdsFormat adsFormat,
                  @NonNull GamUnitData gamUnitData) {
        super(gamLoader, adsFormat, gamUnitData);
    }

    @UiThread
    @Override
    protected void destroyAd() {
        if (rewardedAd != null) {
            // Clearing the callback keeps later SDK events from reaching the old show listener.
            rewardedAd.setFullScreenContentCallback(null);
            rewardedAd = null;
        }
    }

    @UiThread
    @Override
    protected void showAd(@NonNull Activity activity, @NonNull FullscreenAdEventListener showListener) {
        if (rewardedAd != null) {
            // Set before show so impression, click, show-failure and dismiss events are forwarded;
            // dismissal reports completed, then closed.
            rewardedAd.setFullScreenContentCallback(new GamFullScreenListener(showListener));
            // show requires a reward listener, and NoOpRewardListener fills that slot without
            // reporting the reward.
            rewardedAd.show(activity, new NoOpRewardListener());
        } else {
            // A missing ad becomes an internal BMError passed to the show listener, not an
            // exception.
            showListener.onAdShowFailed(
                    BMError.internal("InternalGAM rewarded object is null or not loaded"));
        }
    }

    @UiThread
    @Override
    protected void loadAd(@NonNull Context context, @NonNull InternalAdLoadListener loadListener) {
        // The request carries the request agent and custom targeting from the base class; the
        // outcome comes back through RewardedLoadCallback.
        RewardedAd.load(context, getAdUnitId(),
                GamRequests.build(getRequestAgent(), getCustomTargeting()),
                new RewardedLoadCallback(this, loadListener));
    }

    /**
     * Static nested class holding explicit references to the wrapper and to the load listener.
     */
    private static final class RewardedLoadCallback extends RewardedAdLoadCallback {

        @NonNull
        private final GamRewardedAd gamRewardedAd;
        @NonNull
        private final InternalAdLoadListener loadListener;

        public RewardedLoadCallback(@NonNull GamRewardedAd gamRewardedAd,
                                    @NonNull InternalAdLoadListener loadListener) {
            this.gamRewardedAd = gamRewardedAd;
            this.loadListener = loadListener;
        }

        @Override
        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
            // Assigned before onLoaded and the listener call, so the ad can be shown as soon as
            // the listener hears of the load.
            gamRewardedAd.rewardedAd = rewardedAd;
            gamRewardedAd.onLoaded();
            loadListener.onAdLoaded(gamRewardedAd);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
            // Load failures carry BMError.LoadFailed with the SDK's code and message.
            loadListener.onAdLoadFailed(gamRewardedAd,
                    new BMError(
                            BMError.LoadFailed,
                            adError.getCode(),
                            adError.getMessage()));
        }
    }

    // Reward events are ignored here.
    private static final class NoOpRewardListener implements OnUserEarnedRewardListener {
        /**
         * The RewardItem is discarded.
         */
        @Override
        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        }
    }

}
