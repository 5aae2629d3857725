package com.ironsource.mediationsdk;

import android.app.Activity;

/** Stand-in for Unity LevelPlay (ironSource mediation, not served): only the members the ad SDK calls; see adstubs.AdStubs. */
public final class IronSource {
    private IronSource() {}

    public static void onResume(Activity activity) {}

    public static void onPause(Activity activity) {}
}
