package io.bidmachine.ads.networks.gam.versions;

import com.google.android.gms.ads.MobileAds;

import io.bidmachine.utils.version.Version;

/**
 * Stands in for what both GAM adapters' per-version entries share (not in the tree): the minimum
 * Google Mobile Ads version an entry was made for, its minimum Android SDK and the version on the
 * class path.
 */
public abstract class GmaVersionBase {
    private final Version minVersion;

    protected GmaVersionBase(int majorVersion) {
        this.minVersion = new Version(majorVersion, 0, 0);
    }

    public Version getMinVersion() {
        return minVersion;
    }

    public int getMinSdkVersion() {
        return 21;
    }

    public Version getVersion() {
        return Version.parse(MobileAds.getVersion().toString());
    }
}
