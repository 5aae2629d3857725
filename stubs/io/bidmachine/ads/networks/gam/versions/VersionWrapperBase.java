package io.bidmachine.ads.networks.gam.versions;

import com.google.android.gms.ads.AdSize;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GamLoader;
import io.bidmachine.ads.networks.gam.GamSdk;
import io.bidmachine.ads.networks.gam.GamUnitData;
import io.bidmachine.ads.networks.gam.InternalGamAd;

/**
 * Stands in for what the GAM adapter's per-version entries share (not in the tree): the versions
 * (GmaVersionBase) and an ad of the entry's own package for each format (banners of the standard size).
 */
public abstract class VersionWrapperBase extends GmaVersionBase implements GamSdk.VersionWrapper {
    public interface AdFactory {
        InternalGamAd create(GamLoader loader, AdsFormat adsFormat, GamUnitData unitData);
    }

    public interface BannerFactory {
        InternalGamAd create(GamLoader loader, AdsFormat adsFormat, GamUnitData unitData, AdSize adSize);
    }

    private final AdFactory interstitial;
    private final AdFactory rewarded;
    private final BannerFactory banner;

    protected VersionWrapperBase(int majorVersion, AdFactory interstitial, AdFactory rewarded, BannerFactory banner) {
        super(majorVersion);
        this.interstitial = interstitial;
        this.rewarded = rewarded;
        this.banner = banner;
    }

    @Override
    public InternalGamAd createAd(GamLoader loader, AdsFormat adsFormat, GamUnitData unitData) {
        switch (adsFormat) {
            case Interstitial:
                return interstitial.create(loader, adsFormat, unitData);
            case Rewarded:
                return rewarded.create(loader, adsFormat, unitData);
            case Banner:
                return banner.create(loader, adsFormat, unitData, AdSize.BANNER);
            default:
                return null;
        }
    }
}
