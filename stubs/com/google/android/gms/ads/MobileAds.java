package com.google.android.gms.ads;

/**
 * Stands in for Google Mobile Ads (play-services-ads, not served): the SDK version the BidMachine
 * GAM adapter checks, given as 23.0.0.
 */
public final class MobileAds {
    private MobileAds() {}

    public static VersionInfo getVersion() {
        return new VersionInfo(23, 0, 0);
    }
}
