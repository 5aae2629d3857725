package com.applovin.mediation;

/** Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): only the members the ad SDK calls; see adstubs.AdStubs. */
public class MaxAd {
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() { return adUnitId; }

    public String getNetworkName() { return "stub"; }

    /** Revenue of this impression in USD (a placeholder CPM of 1.0). */
    public double getRevenue() { return 0.001; }

    public String getNetworkPlacement() { return "stub-placement"; }

    public String getCreativeId() { return "stub-creative"; }

    public String getDspName() { return "stub-dsp"; }
}
