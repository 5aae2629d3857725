/*
 * Loads a Google rewarded ad for one unit and shows it later. loadAd requests the ad
 * asynchronously, and LoadCallback keeps the returned RewardedAd and then reports to the load
 * listener. showAd attaches a GamFullScreenCallback and shows the ad, and destroyAd detaches that
 * callback and drops the reference. A show attempt without a stored ad reports an internal failure
 * through the callback rather than throwing.
 */
package io.bidmachine.ads.networks.gam.versions.v23_0_0;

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
     * Set only on a successful load; null again after destroyAd.
     */
    @Nullable
    private RewardedAd rewardedAd;

    GamRewardedAd(@NonNull GamLoader gamLoader,
                  @NonNull AdsFormat adsFormat,
                  @NonNull GamUnitData data) {
        super(gamLoader, adsFormat, data);
    }

    @UiThread
    @Override
    protected void loadAd(@NonNull Context context, @NonNull InternalAdLoadListener loadListener) {
        // The request is built from the request agent and custom targeting in the same way as for
        // the other formats; the result arrives on LoadCallback.
        RewardedAd.load(context, getAdUnitId(), GamRequests.build(getRequestAgent(), getCustomTargeting()), new LoadCallback(this, loadListener));
    }

    @UiThread
    @Override
    protected void showAd(@NonNull Activity activity, @NonNull FullscreenAdEventListener callback) {
        if (rewardedAd != null) {
            // Installed before show so that the impression, clicks and dismissal of this show
            // reach the given listener. Completion is reported on dismissal, not from the reward
            // listener.
            rewardedAd.setFullScreenContentCallback(new GamFullScreenCallback(callback));
            // The show call requires a reward listener; EmptyRewardListener fills that argument.
            rewardedAd.show(activity, new EmptyRewardListener());
        } else {
            // Reached before any successful load or after destroyAd.
            callback.onAdShowFailed(BMError.internal("InternalGAM rewarded object is null or not loaded"));
        }
    }

    @UiThread
    @Override
    protected void destroyAd() {
        if (rewardedAd != null) {
            // The callback is cleared first so that events arriving after destroy go nowhere.
            rewardedAd.setFullScreenContentCallback(null);
            rewardedAd = null;
        }
    }

    private static final class LoadCallback extends RewardedAdLoadCallback {

        @NonNull
        private final GamRewardedAd gamRewardedAd;
        @NonNull
        private final InternalAdLoadListener loadListener;

        public LoadCallback(@NonNull GamRewardedAd gamRewardedAd, @NonNull InternalAdLoadListener loadListener) {
            this.gamRewardedAd = gamRewardedAd;
            this.loadListener = loadListener;
        }

        @Override
        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
            // The ad is stored before onLoaded and the listener run, so a show triggered from the
            // listener has an ad.
            gamRewardedAd.rewardedAd = rewardedAd;
            gamRewardedAd.onLoaded();
            loadListener.onAdLoaded(gamRewardedAd);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError error) {
            // Load failures carry BMError.LoadFailed plus the SDK's code and message.
            loadListener.onAdLoadFailed(gamRewardedAd, new BMError(BMError.LoadFailed,
                    error.getCode(), error.getMessage()));
        }
    }

    /**
     * Fills RewardedAd.show's listener argument; the RewardItem is not read.
     */
    private static final class EmptyRewardListener implements OnUserEarnedRewardListener {

        @Override
        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

        }
    }
}
