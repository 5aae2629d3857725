package io.bidmachine.ads.networks.gam.versions;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GamLoader;
import io.bidmachine.ads.networks.gam.GamSdk;
import io.bidmachine.ads.networks.gam.GamUnitData;
import io.bidmachine.ads.networks.gam.InternalGamAd;
import io.bidmachine.utils.version.Version;

/**
 * Stands in for what the GAM adapter's per-version entries share (not in the tree): the minimum
 * Google Mobile Ads version an entry was made for, the version on the class path, and an ad of the
 * entry's own package for each format (banners of the standard size).
 */
public abstract class VersionWrapperBase implements GamSdk.VersionWrapper {
    public interface AdFactory {
        InternalGamAd create(GamLoader loader, AdsFormat adsFormat, GamUnitData unitData);
    }

    public interface BannerFactory {
        InternalGamAd create(GamLoader loader, AdsFormat adsFormat, GamUnitData unitData, AdSize adSize);
    }

    private final Version minVersion;
    private final AdFactory interstitial;
    private final AdFactory rewarded;
    private final BannerFactory banner;

    protected VersionWrapperBase(int majorVersion, AdFactory interstitial, AdFactory rewarded, BannerFactory banner) {
        this.minVersion = new Version(majorVersion, 0, 0);
        this.interstitial = interstitial;
        this.rewarded = rewarded;
        this.banner = banner;
    }

    @Override
    public Version getMinVersion() {
        return minVersion;
    }

    @Override
    public int getMinSdkVersion() {
        return 21;
    }

    @Override
    public Version getVersion() {
        return Version.parse(MobileAds.getVersion().toString());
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
