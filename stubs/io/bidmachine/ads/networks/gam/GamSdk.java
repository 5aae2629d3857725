package io.bidmachine.ads.networks.gam;

import io.bidmachine.AdsFormat;
import io.bidmachine.utils.version.Version;

/**
 * Stands in for the GAM adapter's per-version entry (not in the tree): what GamVersionRegistry and
 * GamLoader ask of a version wrapper.
 */
public final class GamSdk {
    private GamSdk() {}

    public interface VersionWrapper {
        Version getMinVersion();

        int getMinSdkVersion();

        /** The version of the Google Mobile Ads SDK on the class path; throws when there is none. */
        Version getVersion() throws Throwable;

        /** An ad of the format for the unit, or null when this version has none for the format. */
        InternalGamAd createAd(GamLoader loader, AdsFormat adsFormat, GamUnitData unitData);
    }
}
