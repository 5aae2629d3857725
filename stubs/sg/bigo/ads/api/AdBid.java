package sg.bigo.ads.api;

/** Stand-in for the Bigo Ads SDK (sg.bigo.ads, not served): only the members the ad SDK calls; see adstubs.AdStubs. */
public class AdBid {
    public double getPrice() { return 1.0; }

    public void notifyWin(double secondPrice, String secondBidder) {}

    public void notifyLoss(double firstPrice, String firstBidder, int reason) {}
}
