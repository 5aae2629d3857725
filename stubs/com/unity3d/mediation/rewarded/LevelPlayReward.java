package com.unity3d.mediation.rewarded;

/** Stand-in for Unity LevelPlay (ironSource mediation, not served): only the members the ad SDK calls; see adstubs.AdStubs. */
public class LevelPlayReward {
    public String getName() { return "reward"; }

    public int getAmount() { return 1; }
}
