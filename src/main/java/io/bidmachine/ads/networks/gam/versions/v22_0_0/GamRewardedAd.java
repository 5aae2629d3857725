/*
 * Loads and shows a Google rewarded ad, following the same load, show and destroy sequence as the
 * interstitial adapter but with RewardedAd. The load callback stores the returned ad, calls
 * onLoaded and then notifies the load listener; failures are reported as LoadFailed with Google's
 * code and message. showAd attaches a fresh FullScreenListener and shows the stored ad with a
 * reward listener, or reports an internal failure when nothing is loaded. Reward grants produce no
 * event here; completion reaches the listener through the full-screen dismiss path.
 */
package io.bidmachine.ads.networks.gam.versions.v22_0_0;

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
     * Holds the ad from the last successful load; null before that and after destroyAd.
     */
    @Nullable
    private RewardedAd rewardedAd;

    GamRewardedAd(@NonNull GamLoader controller,
                 @NonNull AdsFormat adsFormat,
                 @NonNull GamUnitData networkUnitData) {
        super(controller, adsFormat, networkUnitData);
    }

    @Override
    @UiThread
    protected void destroyAd() {
        if (rewardedAd != null) {
            // Detaching the callback keeps dismiss and click events from reaching the last
            // listener after teardown.
            rewardedAd.setFullScreenContentCallback(null);
            rewardedAd = null;
        }
    }

    @Override
    @UiThread
    protected void showAd(@NonNull Activity activity,
                               @NonNull FullscreenAdEventListener adListener) {
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenListener(adListener));
            // show requires a reward listener; the one passed ignores the reward item.
            rewardedAd.show(activity, new EarnedRewardListener());
        } else {
            // Reached before any successful load or after destroyAd.
            adListener.onAdShowFailed(BMError.internal("InternalGAM rewarded object is null or not loaded"));
        }
    }

    @Override
    @UiThread
    protected void loadAd(@NonNull Context context,
                            @NonNull InternalAdLoadListener loadListener) {
        // Completion is reported only through LoadCallback.
        RewardedAd.load(context,
                getAdUnitId(),
                GamRequests.build(getRequestAgent(), getCustomTargeting()),
                new LoadCallback(this, loadListener));
    }

    private static final class LoadCallback
            extends RewardedAdLoadCallback {

        @NonNull
        private final InternalAdLoadListener loadListener;
        @NonNull
        private final GamRewardedAd gamRewardedAd;

        public LoadCallback(@NonNull GamRewardedAd gamRewardedAd,
                            @NonNull InternalAdLoadListener loadListener) {
            this.gamRewardedAd = gamRewardedAd;
            this.loadListener = loadListener;
        }

        @Override
        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
            // Storing the ad first means onLoaded and the load listener can already show it.
            gamRewardedAd.rewardedAd = rewardedAd;
            gamRewardedAd.onLoaded();
            loadListener.onAdLoaded(gamRewardedAd);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            loadListener.onAdLoadFailed(gamRewardedAd, new BMError(BMError.LoadFailed, loadAdError.getCode(), loadAdError.getMessage()));
        }
    }

    /**
     * Exists only to satisfy the show signature; reward items are discarded.
     */
    private static final class EarnedRewardListener
            implements OnUserEarnedRewardListener {

        @Override
        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

        }
    }

}
