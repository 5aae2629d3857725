package Ralbetec;

import Zenvirio.AdConfigStore;

import sg.bigo.ads.api.AdBid;

/**
 * Sends win and loss notices to Bigo bids and reports the outcome. Any exception is caught and
 * reported as a bid error under the same event name.
 */
public abstract class BigoBidding
{
    /**
     * Set by BigoInitListener once the Bigo SDK reports that initialization is done.
     */
    public static boolean bigoInitialized;

    public static void notifyWin(final long processedTimestamp, final com.meltanex.transequatorially.BidCandidate winnerBid,
                                 final com.meltanex.transequatorially.BidCandidate ourBid)
    {
        try
        {
            // Nothing is sent or reported unless winnerBid carries a Bigo result.
            if (winnerBid != null && winnerBid.getResult(BidSource.BIGO) != null)
            {
                // Price and currency come from ourBid's Bigo result, with its network field passed
                // as the currency.
                double mPrice = ourBid.getResult(BidSource.BIGO).ecpm;
                String mCurrency = ourBid.getResult(BidSource.BIGO).network;
                // Only one bid is notified: the first bid ad's, or the second's when there is no
                // first.
                if (winnerBid.getFirstBidAd() != null)
                {
                    AdBid bid = winnerBid.getFirstBidAd().getBid();
                    bid.notifyWin(mPrice, mCurrency);
                }
                else if (winnerBid.getSecondBidAd() != null)
                {
                    AdBid bid = winnerBid.getSecondBidAd().getBid();
                    bid.notifyWin(mPrice, mCurrency);
                }
                Freakpot.AdReporter.reportBidResult("bigo", processedTimestamp,
                        winnerBid.getResult(BidSource.BIGO),
                        ourBid,
                        "THIRD-BID-WIN-SUCCESS");
            }
        }
        catch (Exception e)
        {
            Freakpot.AdReporter.reportBidError("bigo", processedTimestamp,
                    "THIRD-BID-WIN-SUCCESS", e.getLocalizedMessage());
        }
    }

    public static void notifyLoss(final long processedTimestamp, final com.meltanex.transequatorially.BidCandidate winnerBid, final com.meltanex.transequatorially.BidCandidate ourBid)
    {
        try
        {
            // True whenever either candidate is non-null.
            if (winnerBid instanceof com.meltanex.transequatorially.BidCandidate || ourBid instanceof com.meltanex.transequatorially.BidCandidate)
            {
                // With a Bigo winner, its price and network go into the loss notice. Otherwise the
                // configured price for this timestamp is sent with "other", and no result is
                // reported.
                if (winnerBid != null && winnerBid.getResult(BidSource.BIGO) != null)
                {
                    double mPrice = winnerBid.getResult(BidSource.BIGO).ecpm;
                    String mCurrency = winnerBid.getResult(BidSource.BIGO).network;

                    if (ourBid.getFirstBidAd() != null)
                    {
                        AdBid bid = ourBid.getFirstBidAd().getBid();
                        // Every loss notice here passes reason code 101.
                        bid.notifyLoss(mPrice, mCurrency, 101);
                    }
                    else if (ourBid.getSecondBidAd() != null)
                    {
                        AdBid bid = ourBid.getSecondBidAd().getBid();
                        bid.notifyLoss(mPrice, mCurrency, 101);
                    }
                    Freakpot.AdReporter.reportBidResult("bigo", processedTimestamp,
                            winnerBid.getResult(BidSource.BIGO),
                            ourBid,
                            "THIRD-BID-LOSS-FAILURE");
                }
                else
                {
                    double price = AdConfigStore.manager.getPrice(processedTimestamp);
                    if (ourBid.getFirstBidAd() != null)
                    {
                        AdBid bid = ourBid.getFirstBidAd().getBid();
                        bid.notifyLoss(price, "other", 101);
                    }
                    else if (ourBid.getSecondBidAd() != null)
                    {
                        AdBid bid = ourBid.getSecondBidAd().getBid();
                        bid.notifyLoss(price, "other", 101);
                    }
                }
            }
        }
        catch (Exception e)
        {
            Freakpot.AdReporter.reportBidError("bigo", processedTimestamp,
                    "THIRD-BID-LOSS-FAILURE", e.getLocalizedMessage());
        }
    }
}
