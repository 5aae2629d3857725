package io.bidmachine.ads.networks.gam_dynamic.versions;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.function.BiFunction;
import java.util.function.Function;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.EstimatedPriceResult;
import io.bidmachine.ads.networks.gam_dynamic.GamApi;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalBannerAd;
import io.bidmachine.ads.networks.gam_dynamic.Jackbird_2;
import io.bidmachine.ads.networks.gam_dynamic.Rhomboid_2;
import io.bidmachine.ads.networks.gam_dynamic.Swure;
import io.bidmachine.ads.networks.gam_dynamic.TaskExecutor;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BMError;

/**
 * Stands in for what the dynamic GAM adapter's per-version entries share (not in the tree): the
 * versions (gam/versions/GmaVersionBase) and the ads of the entry's version: its banner (of the
 * standard size), and an interstitial or rewarded VersionFullscreenAd on the version's own request
 * builder, price readers, error conversion and fullscreen callback.
 */
public abstract class GamVersionWrapperBase extends io.bidmachine.ads.networks.gam.versions.GmaVersionBase implements GamApi.VersionWrapper {
    public interface BannerFactory {
        InternalBannerAd create(Rhomboid_2 params, TaskExecutor executor, AdsFormat adsFormat,
                                Waterfall.Configuration.AdUnit adUnit, InternalAdListener adListener, AdSize adSize);
    }

    private final BannerFactory banner;
    final Function<Waterfall.Configuration.AdUnit, AdManagerAdRequest> request;
    final Function<InterstitialAd, EstimatedPriceResult> interstitialInfo;
    final Function<RewardedAd, EstimatedPriceResult> rewardedInfo;
    final BiFunction<BMError, AdError, BMError> error;
    final Function<Jackbird_2, FullScreenContentCallback> callback;

    protected GamVersionWrapperBase(int majorVersion, BannerFactory banner,
                                    Function<Waterfall.Configuration.AdUnit, AdManagerAdRequest> request,
                                    Function<InterstitialAd, EstimatedPriceResult> interstitialInfo,
                                    Function<RewardedAd, EstimatedPriceResult> rewardedInfo,
                                    BiFunction<BMError, AdError, BMError> error,
                                    Function<Jackbird_2, FullScreenContentCallback> callback) {
        super(majorVersion);
        this.banner = banner;
        this.request = request;
        this.interstitialInfo = interstitialInfo;
        this.rewardedInfo = rewardedInfo;
        this.error = error;
        this.callback = callback;
    }

    @Override
    public Swure createAd(Rhomboid_2 params, TaskExecutor executor, AdsFormat adsFormat,
                          Waterfall.Configuration.AdUnit adUnit, InternalAdListener adListener) {
        switch (adsFormat) {
            case Banner:
                return banner.create(params, executor, adsFormat, adUnit, adListener, AdSize.BANNER);
            case Interstitial:
            case Rewarded:
                return new VersionFullscreenAd(this, params, executor, adsFormat, adUnit, adListener);
            default:
                return null;
        }
    }
}
