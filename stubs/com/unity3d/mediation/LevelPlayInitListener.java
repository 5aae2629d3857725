package com.unity3d.mediation;

/** Stand-in for Unity LevelPlay (ironSource mediation, not served): only the members the ad SDK calls; see adstubs.AdStubs. */
public interface LevelPlayInitListener {
    void onInitSuccess(LevelPlayConfiguration configuration);

    void onInitFailed(LevelPlayInitError error);
}
