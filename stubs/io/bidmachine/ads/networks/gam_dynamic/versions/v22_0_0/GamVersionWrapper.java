package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

import com.google.android.gms.ads.MobileAds;

import io.bidmachine.ads.networks.gam_dynamic.GamApi;
import io.bidmachine.utils.version.Version;

/**
 * Stands in for the dynamic GAM adapter's v22 entry (not in the tree), which GamVersionResolver
 * lists: its minimum Google Mobile Ads version and the version on the class path.
 */
public class GamVersionWrapper implements GamApi.VersionWrapper {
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
}
