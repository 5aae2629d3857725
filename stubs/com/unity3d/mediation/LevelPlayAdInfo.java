package com.unity3d.mediation;

/** Stand-in for Unity LevelPlay (ironSource mediation, not served): only the members the ad SDK calls; see adstubs.AdStubs. */
public class LevelPlayAdInfo {
    private final String adUnitId;

    public LevelPlayAdInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() { return adUnitId; }

    /** Revenue of this impression in USD. */
    public double getRevenue() { return 0.001; }

    public String getAdNetwork() { return "stub"; }

    public String getInstanceId() { return "0"; }

    public String getPrecision() { return "estimated"; }
}
