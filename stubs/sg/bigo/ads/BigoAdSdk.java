package sg.bigo.ads;

import android.content.Context;

import sg.bigo.ads.api.AdConfig;

import adstubs.AdStubs;

/** Stand-in for the Bigo Ads SDK (sg.bigo.ads, not served): only the members the ad SDK calls; see adstubs.AdStubs. */
public final class BigoAdSdk {
    public interface InitListener {
        void onInitialized();
    }

    private BigoAdSdk() {}

    /** Bigo reports only success; with "bigo" in adstub.initfail the listener is never called. */
    public static void initialize(Context context, AdConfig config, InitListener listener) {
        if (AdStubs.initFails("bigo")) return;
        AdStubs.post(listener::onInitialized);
    }
}
