package adstubs;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

/**
 * Shared by the full-screen ad stand-ins, AppLovin MAX (app open, interstitial, rewarded) and LevelPlay
 * (interstitial, rewarded), which hand their listener, load and show on to it: loadAd readies a
 * placeholder ad and calls back on the main looper, loaded or, when adstub.fail lists the network
 * (mx, lvp), no fill; showAd uses the ad up: displayed, rewarded (rewarded ads), closed; a show
 * without a ready ad fails to display. An ad that stays open (the app-open ad) lays PlaceholderAd
 * over the Activity and is closed when the user taps it.
 */
public class FullscreenAd<L> {
    private final String network;
    private final String adUnitId;
    private final boolean rewarded;
    private L listener;
    private boolean ready;

    protected FullscreenAd(String network, String adUnitId, boolean rewarded) {
        this.network = network;
        this.adUnitId = adUnitId;
        this.rewarded = rewarded;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    protected boolean ready() {
        return ready;
    }

    /** Whether a shown ad stays on screen until the user closes it. */
    protected boolean staysOpen() {
        return false;
    }

    public void loadAd() {
        AdStubs.post(() -> {
            ready = !AdStubs.loadFails(network);
            LevelPlayAdInfo info = new LevelPlayAdInfo(adUnitId);
            LevelPlayAdError noFill = new LevelPlayAdError(509, "no fill");
            if (listener instanceof MaxAdListener) {
                MaxAdListener l = (MaxAdListener) listener;
                if (ready) l.onAdLoaded(new MaxAd(adUnitId));
                else l.onAdLoadFailed(adUnitId, new MaxError(204, "No Fill"));
            } else if (listener instanceof LevelPlayInterstitialAdListener) {
                LevelPlayInterstitialAdListener l = (LevelPlayInterstitialAdListener) listener;
                if (ready) l.onAdLoaded(info);
                else l.onAdLoadFailed(noFill);
            } else if (listener instanceof LevelPlayRewardedAdListener) {
                LevelPlayRewardedAdListener l = (LevelPlayRewardedAdListener) listener;
                if (ready) l.onAdLoaded(info);
                else l.onAdLoadFailed(noFill);
            }
        });
    }

    public void showAd(Activity activity) {
        boolean wasReady = ready;
        ready = false;
        AdStubs.post(() -> {
            MaxAd ad = new MaxAd(adUnitId);
            LevelPlayAdInfo info = new LevelPlayAdInfo(adUnitId);
            LevelPlayAdError notReady = new LevelPlayAdError(509, "ad not ready");
            if (listener instanceof MaxAdListener) {
                MaxAdListener l = (MaxAdListener) listener;
                if (!wasReady) { l.onAdDisplayFailed(ad, new MaxError(-23, "ad not ready")); return; }
                l.onAdDisplayed(ad);
                if (rewarded) ((MaxRewardedAdListener) l).onUserRewarded(ad, new MaxReward());
                if (!staysOpen() || !PlaceholderAd.show(activity, () -> l.onAdHidden(ad))) l.onAdHidden(ad);
            } else if (listener instanceof LevelPlayInterstitialAdListener) {
                LevelPlayInterstitialAdListener l = (LevelPlayInterstitialAdListener) listener;
                if (!wasReady) { l.onAdDisplayFailed(notReady, info); return; }
                l.onAdDisplayed(info);
                l.onAdClosed(info);
            } else if (listener instanceof LevelPlayRewardedAdListener) {
                LevelPlayRewardedAdListener l = (LevelPlayRewardedAdListener) listener;
                if (!wasReady) { l.onAdDisplayFailed(notReady, info); return; }
                l.onAdDisplayed(info);
                l.onAdRewarded(new LevelPlayReward(), info);
                l.onAdClosed(info);
            }
        });
    }
}
