package io.bidmachine.ads.networks.gam_dynamic;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.version.Version;

/**
 * Stands in for the dynamic GAM adapter's network object (not in the tree) that GamBannerAd and
 * GamFullscreenAd load through, as gam/GamNetwork does for the pre-cached adapter: init picks the
 * version wrapper for the version range with GamVersionResolver; createAd makes that version's ad
 * of a format for the waterfall unit of the network ad unit's id and keeps it per unit; loadAd loads
 * it; loadFullscreen and loadBanner hand the loaded ad over once (a banner with the adapter's
 * listener as its show listener), or fail the load. Ads load per unit, so preload and cache have
 * nothing to do.
 */
public class GamDynamicNetwork implements GamNetwork {
    private final Rhomboid_2 params;
    private final TaskExecutor executor;
    private final String versionRange;
    private final List<Waterfall.Configuration.AdUnit> adUnits;
    private final InternalAdListener adListener;
    private final Map<NetworkAdUnit, Swure> ads = new ConcurrentHashMap<>();
    private Context context;
    private GamApi.VersionWrapper versionWrapper;

    public GamDynamicNetwork(Rhomboid_2 params, TaskExecutor executor, String versionRange,
                             List<Waterfall.Configuration.AdUnit> adUnits, InternalAdListener adListener) {
        this.params = params;
        this.executor = executor;
        this.versionRange = versionRange;
        this.adUnits = adUnits;
        this.adListener = adListener;
    }

    @Override
    public boolean isSupported(AdsFormat adsFormat, boolean supportedDynamicPriceFloors) {
        return adsFormat != AdsFormat.Native;
    }

    @Override
    public String getVersion() {
        Version version = versionWrapper != null ? GamVersionResolver.getVersionSafely(versionWrapper) : null;
        return version != null ? version.toString() : null;
    }

    @Override
    public boolean isInitialized() {
        return versionWrapper != null;
    }

    @Override
    public void init(Context context) {
        this.context = context;
        versionWrapper = GamVersionResolver.findVersionWrapper(versionRange);
    }

    @Override
    public void preload(AdsFormat adsFormat) {
    }

    @Override
    public void cache() {
    }

    @Override
    public Swure createAd(NetworkAdUnit networkAdUnit, AdsFormat adsFormat) {
        if (versionWrapper == null) {
            return null;
        }
        for (Waterfall.Configuration.AdUnit adUnit : adUnits) {
            if (adUnit.getAdUnitId().equals(networkAdUnit.getId())) {
                Swure ad = versionWrapper.createAd(params, executor, adsFormat, adUnit, adListener);
                if (ad != null) {
                    ads.put(networkAdUnit, ad);
                }
                return ad;
            }
        }
        return null;
    }

    @Override
    public void loadAd(NetworkAdUnit networkAdUnit, AdLoadListener<Swure> listener) {
        Swure ad = ads.get(networkAdUnit);
        if (ad == null || context == null) {
            listener.onAdLoadFailed(BMError.LoadFailed);
            return;
        }
        ad.loadAd(context, new InternalLoadListener() {
            @Override
            public void onAdLoaded(Swure loaded, EstimatedPriceResult info) {
                listener.onAdLoaded(loaded);
            }

            @Override
            public void onAdLoadFailed(Swure failed, BMError error) {
                ads.remove(networkAdUnit, failed);
                listener.onAdLoadFailed(error);
            }
        });
    }

    @Override
    public void loadFullscreen(NetworkAdUnit networkAdUnit, Untactfully_2 listener) {
        AbstractInterstitialAd ad = takeLoaded(networkAdUnit, AbstractInterstitialAd.class);
        if (ad != null) {
            listener.onAdLoaded(ad);
        } else {
            listener.onAdLoadFailed(BMError.LoadFailed);
        }
    }

    @Override
    public void loadBanner(NetworkAdUnit networkAdUnit, BannerAdLoadListener listener) {
        InternalBannerAd ad = takeLoaded(networkAdUnit, InternalBannerAd.class);
        if (ad != null) {
            ad.setShowListener(listener);
            listener.onAdLoaded(ad);
        } else {
            listener.onAdLoadFailed(BMError.LoadFailed);
        }
    }

    @Override
    public void destroy(NetworkAdUnit networkAdUnit) {
        Swure ad = ads.remove(networkAdUnit);
        if (ad instanceof InternalBannerAd) {
            ((InternalBannerAd) ad).destroy();
        }
    }

    /** The unit's ad if it is of the type and has loaded, no longer kept; else null. */
    private <T extends Swure> T takeLoaded(NetworkAdUnit networkAdUnit, Class<T> type) {
        Swure ad = ads.get(networkAdUnit);
        return type.isInstance(ad) && ad.getState() == Swure.Nordelin_2.Loaded && ads.remove(networkAdUnit, ad) ? type.cast(ad) : null;
    }
}
