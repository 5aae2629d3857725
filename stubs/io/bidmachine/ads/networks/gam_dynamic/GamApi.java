package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.version.Version;

/**
 * Stands in for the dynamic GAM adapter's per-version entry (not in the tree): what
 * GamVersionResolver asks of a version wrapper, and the ads of its version.
 */
public final class GamApi {
    private GamApi() {}

    public interface VersionWrapper {
        Version getMinVersion();

        int getMinSdkVersion();

        /** The version of the Google Mobile Ads SDK on the class path; throws when there is none. */
        Version getVersion() throws Throwable;

        /** This version's ad of the format for the waterfall unit, or null when it has none. */
        Swure createAd(Rhomboid_2 params, TaskExecutor executor, AdsFormat adsFormat,
                       Waterfall.Configuration.AdUnit adUnit, InternalAdListener adListener);
    }
}
