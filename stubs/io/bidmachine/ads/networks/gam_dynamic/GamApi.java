package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.utils.version.Version;

/**
 * Stands in for the dynamic GAM adapter's per-version entry (not in the tree): what
 * GamVersionResolver asks of a version wrapper.
 */
public final class GamApi {
    private GamApi() {}

    public interface VersionWrapper {
        Version getMinVersion();

        int getMinSdkVersion();

        /** The version of the Google Mobile Ads SDK on the class path; throws when there is none. */
        Version getVersion() throws Throwable;
    }
}
