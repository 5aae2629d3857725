package com.applovin.mediation;

/** Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): only the members the ad SDK calls; see adstubs.AdStubs. */
public class MaxReward {
    public int getAmount() { return 1; }

    public String getLabel() { return "reward"; }
}
