/*
 * Passes auction outcomes to Bigo's bid objects. On a win, the winning Bigo ad is told our bid's
 * price, with our info's source field passed as the currency. On a loss, our Bigo ad is told the
 * winner's price and source, or a configured price with currency "other" when no winner info
 * exists. Each path picks the interstitial bid before the reward video bid, and any exception is
 * reported as a third-bid error instead of being thrown.
 */
package adnetworks;
import adcache.ConfigManagerHolder;
import com.ads.core.CachedAd;

import sg.bigo.ads.api.AdBid;

public abstract class BigoBidding
{
    /**
     * Set to true by BigoInitListener when the Bigo SDK finishes initializing.
     */
    public static boolean bigoInitialized;

    public static void notifyWin(final long processedTimestamp, final CachedAd winnerBid,
                                 final CachedAd ourBid)
    {
        // A null ourBid, or one without info under INFO_KEY, throws on the next lines; the catch
        // then sends reportThirdBidError instead.
        try
        {
            // Without winner info under INFO_KEY, nothing is notified and no comparison is
            // reported.
            if (winnerBid != null && winnerBid.getAdInfo(CachedAd.INFO_KEY) != null)
            {
                double mPrice = ourBid.getAdInfo(CachedAd.INFO_KEY).ecpm;
                String mCurrency = ourBid.getAdInfo(CachedAd.INFO_KEY).source;
                // An interstitial bid takes precedence. If the winner holds neither ad type, no
                // bid is notified, but the comparison below is still reported.
                if (winnerBid.getBigoInterstitialAd() != null)
                {
                    AdBid bid = winnerBid.getBigoInterstitialAd().getBid();
                    bid.notifyWin(mPrice, mCurrency);
                }
                else if (winnerBid.getBigoRewardVideoAd() != null)
                {
                    AdBid bid = winnerBid.getBigoRewardVideoAd().getBid();
                    bid.notifyWin(mPrice, mCurrency);
                }
                report.AdReportHelper.reportCompare("bigo", processedTimestamp,
                        winnerBid.getAdInfo(CachedAd.INFO_KEY),
                        ourBid,
                        "THIRD-BID-WIN-SUCCESS");
            }
        }
        catch (Exception e)
        {
            report.AdReportHelper.reportThirdBidError("bigo", processedTimestamp,
                    "THIRD-BID-WIN-SUCCESS", e.getLocalizedMessage());
        }
    }

    public static void notifyLoss(final long processedTimestamp, final CachedAd winnerBid, final CachedAd ourBid)
    {
        try
        {
            // instanceof is false for null, so this branch runs unless both arguments are null.
            if (winnerBid instanceof CachedAd || ourBid instanceof CachedAd)
            {
                // With winner info, our bid learns the real winning price; otherwise the else
                // branch uses a configured price.
                if (winnerBid != null && winnerBid.getAdInfo(CachedAd.INFO_KEY) != null)
                {
                    double mPrice = winnerBid.getAdInfo(CachedAd.INFO_KEY).ecpm;
                    String mCurrency = winnerBid.getAdInfo(CachedAd.INFO_KEY).source;

                    if (ourBid.getBigoInterstitialAd() != null)
                    {
                        AdBid bid = ourBid.getBigoInterstitialAd().getBid();
                        bid.notifyLoss(mPrice, mCurrency, 101);
                    }
                    else if (ourBid.getBigoRewardVideoAd() != null)
                    {
                        AdBid bid = ourBid.getBigoRewardVideoAd().getBid();
                        bid.notifyLoss(mPrice, mCurrency, 101);
                    }
                    report.AdReportHelper.reportCompare("bigo", processedTimestamp,
                            winnerBid.getAdInfo(CachedAd.INFO_KEY),
                            ourBid,
                            "THIRD-BID-LOSS-FAILURE");
                }
                else
                {
                    // The price is looked up with processedTimestamp as the key. This branch sends
                    // no comparison report.
                    double price = ConfigManagerHolder.manager.getDouble(processedTimestamp);
                    if (ourBid.getBigoInterstitialAd() != null)
                    {
                        AdBid bid = ourBid.getBigoInterstitialAd().getBid();
                        bid.notifyLoss(price, "other", 101);
                    }
                    else if (ourBid.getBigoRewardVideoAd() != null)
                    {
                        AdBid bid = ourBid.getBigoRewardVideoAd().getBid();
                        bid.notifyLoss(price, "other", 101);
                    }
                }
            }
        }
        catch (Exception e)
        {
            report.AdReportHelper.reportThirdBidError("bigo", processedTimestamp,
                    "THIRD-BID-LOSS-FAILURE", e.getLocalizedMessage());
        }
    }
}
