package sg.bigo.ads.api;

/** Stand-in for the Bigo Ads SDK (sg.bigo.ads, not served): only the members the ad SDK calls; see adstubs.AdStubs. */
public class InterstitialAd implements Ad {
    private boolean shown;

    InterstitialAd() {}

    public AdBid getBid() { return new AdBid(); }

    public boolean isExpired() { return shown; }

    public void destroy() {}

    public void show() {
        shown = true;
    }
}
