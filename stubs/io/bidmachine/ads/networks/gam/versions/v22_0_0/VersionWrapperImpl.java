package io.bidmachine.ads.networks.gam.versions.v22_0_0;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GamLoader;
import io.bidmachine.ads.networks.gam.GamSdk;
import io.bidmachine.ads.networks.gam.GamUnitData;
import io.bidmachine.ads.networks.gam.InternalGamAd;
import io.bidmachine.utils.version.Version;

/**
 * Stands in for the GAM adapter's v22 entry (not in the tree), which GamVersionRegistry lists:
 * the banner, interstitial and rewarded ads of this package for their formats.
 */
public class VersionWrapperImpl implements GamSdk.VersionWrapper {
    @Override
    public Version getMinVersion() {
        return new Version(22, 0, 0);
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
                return new GamInterstitialAd(loader, adsFormat, unitData);
            case Rewarded:
                return new GamRewardedAd(loader, adsFormat, unitData);
            case Banner:
                return new GamBannerAd(loader, adsFormat, unitData, AdSize.BANNER);
            default:
                return null;
        }
    }
}
