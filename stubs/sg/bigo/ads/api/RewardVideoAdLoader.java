package sg.bigo.ads.api;

import adstubs.AdStubs;

/** Stand-in for the Bigo Ads SDK (sg.bigo.ads, not served): only the members the ad SDK calls; see adstubs.AdStubs. */
public class RewardVideoAdLoader {
    private final AdLoadListener<RewardVideoAd> listener;

    RewardVideoAdLoader(AdLoadListener<RewardVideoAd> listener) {
        this.listener = listener;
    }

    /** Fails with 1001 (no fill) when "bigo" is listed in adstub.fail. */
    public void loadAd(RewardVideoAdRequest request) {
        AdStubs.post(() -> {
            if (AdStubs.loadFails("bigo")) listener.onError(new AdError(1001, "no fill"));
            else listener.onAdLoaded(new RewardVideoAd());
        });
    }

    public static class Builder {
        private AdLoadListener<RewardVideoAd> listener;

        public Builder withAdLoadListener(AdLoadListener<RewardVideoAd> listener) {
            this.listener = listener;
            return this;
        }

        public RewardVideoAdLoader build() {
            return new RewardVideoAdLoader(listener);
        }
    }
}
