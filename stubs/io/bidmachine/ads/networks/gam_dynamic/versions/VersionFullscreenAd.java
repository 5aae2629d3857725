package io.bidmachine.ads.networks.gam_dynamic.versions;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.AbstractInterstitialAd;
import io.bidmachine.ads.networks.gam_dynamic.EstimatedPriceResult;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.ads.networks.gam_dynamic.Jackbird_2;
import io.bidmachine.ads.networks.gam_dynamic.Rhomboid_2;
import io.bidmachine.ads.networks.gam_dynamic.ShowListener;
import io.bidmachine.ads.networks.gam_dynamic.TaskExecutor;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BMError;

/**
 * Stands in for the dynamic GAM adapter's per-version interstitial and rewarded ads (not in the
 * tree), on the pieces of the version that made it: loads the Ad Manager interstitial or the
 * rewarded ad with the version's request, keeps the price info the version reads from it, and
 * shows it with the version's fullscreen callback around the show listener; an earned reward
 * completes the ad for its internal listener.
 */
public class VersionFullscreenAd extends AbstractInterstitialAd {
    private final GamVersionWrapperBase version;
    private AdManagerInterstitialAd interstitialAd;
    private RewardedAd rewardedAd;
    private EstimatedPriceResult adInfo;

    VersionFullscreenAd(GamVersionWrapperBase version, Rhomboid_2 params, TaskExecutor executor, AdsFormat adsFormat,
                        Waterfall.Configuration.AdUnit adUnit, InternalAdListener adListener) {
        super(params, executor, adsFormat, adUnit, adListener);
        this.version = version;
    }

    public void loadAd(Context context, InternalLoadListener loadListener) {
        AdManagerAdRequest request = version.request.apply(getAdUnit());
        if (getAdsFormat() == AdsFormat.Rewarded) {
            RewardedAd.load(context, getAdUnit().getAdUnitId(), request, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    rewardedAd = ad;
                    loaded(loadListener, version.rewardedInfo.apply(ad));
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    loadListener.onAdLoadFailed(VersionFullscreenAd.this, version.error.apply(BMError.LoadFailed, error));
                }
            });
        } else {
            AdManagerInterstitialAd.load(context, getAdUnit().getAdUnitId(), request, new AdManagerInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(AdManagerInterstitialAd ad) {
                    interstitialAd = ad;
                    loaded(loadListener, version.interstitialInfo.apply(ad));
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    loadListener.onAdLoadFailed(VersionFullscreenAd.this, version.error.apply(BMError.LoadFailed, error));
                }
            });
        }
    }

    private void loaded(InternalLoadListener loadListener, EstimatedPriceResult info) {
        adInfo = info;
        Foussa(Nordelin_2.Loaded);
        loadListener.onAdLoaded(this, info);
        getInternalAdListener().onAdLoaded(this);
    }

    public EstimatedPriceResult getAdInfo() {
        return adInfo;
    }

    @Override
    protected void onShow(Activity activity, ShowListener showListener) {
        FullScreenContentCallback callback = version.callback.apply((Jackbird_2) showListener);
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(callback);
            rewardedAd.show(activity, reward -> getInternalAdListener().onAdCompleted(this, true));
        } else if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(callback);
            interstitialAd.show(activity);
        } else {
            showListener.onAdShowFailed(BMError.internal("No loaded ad to show"));
        }
    }
}
