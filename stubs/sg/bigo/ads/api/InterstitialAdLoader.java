package sg.bigo.ads.api;

import adstubs.AdStubs;

/** Stand-in for the Bigo Ads SDK (sg.bigo.ads, not served): only the members the ad SDK calls; see adstubs.AdStubs. */
public class InterstitialAdLoader {
    private final AdLoadListener<InterstitialAd> listener;

    InterstitialAdLoader(AdLoadListener<InterstitialAd> listener) {
        this.listener = listener;
    }

    /** Fails with 1001 (no fill) when "bigo" is listed in adstub.fail. */
    public void loadAd(InterstitialAdRequest request) {
        AdStubs.post(() -> {
            if (AdStubs.loadFails("bigo")) listener.onError(new AdError(1001, "no fill"));
            else listener.onAdLoaded(new InterstitialAd());
        });
    }

    public static class Builder {
        private AdLoadListener<InterstitialAd> listener;

        public Builder withAdLoadListener(AdLoadListener<InterstitialAd> listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialAdLoader build() {
            return new InterstitialAdLoader(listener);
        }
    }
}
