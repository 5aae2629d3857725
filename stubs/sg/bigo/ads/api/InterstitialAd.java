package sg.bigo.ads.api;

import adstubs.AdStubs;

/** Stand-in for the Bigo Ads SDK (sg.bigo.ads, not served): only the members the ad SDK calls; see adstubs.AdStubs. */
public class InterstitialAd implements Ad {
    private boolean shown;
    private AdInteractionListener listener;

    InterstitialAd() {}

    public AdBid getBid() { return new AdBid(); }

    public boolean isExpired() { return shown; }

    public void destroy() {}

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Opened, impression, closed. */
    public void show() {
        shown = true;
        AdStubs.post(() -> {
            if (listener == null) return;
            listener.onAdOpened();
            listener.onAdImpression();
            listener.onAdClosed();
        });
    }
}
