package com.unity3d.mediation;

import android.content.Context;

import adstubs.AdStubs;

/** Stand-in for Unity LevelPlay (ironSource mediation, not served): only the members the ad SDK calls; see adstubs.AdStubs. */
public final class LevelPlay {
    public enum AdFormat { REWARDED, INTERSTITIAL, BANNER }

    private LevelPlay() {}

    public static void init(Context context, LevelPlayInitRequest request, LevelPlayInitListener listener) {
        AdStubs.post(() -> {
            if (AdStubs.initFails("lvp")) listener.onInitFailed(new LevelPlayInitError(-1, "init failed"));
            else listener.onInitSuccess(new LevelPlayConfiguration());
        });
    }
}
