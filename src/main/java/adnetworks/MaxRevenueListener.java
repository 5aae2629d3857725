/*
 * Handles AppLovin MAX revenue-paid callbacks. Each call adds the ad to MaxAdManager.loadedAds and
 * builds a fresh AdInfo for the request. The record keeps the active, basePrice and expireTime
 * values of the holder's previous record, and MaxAdManager.fillAdInfo fills in the rest. The
 * listener is then told onAdShow and an impression is reported.
 */
package adnetworks;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public final class MaxRevenueListener implements MaxAdRevenueListener {

    public final mediation.AdHolder holder;
    public final model.AdRequest requestInfo;

    public MaxRevenueListener(final mediation.AdHolder holder, final model.AdRequest requestInfo) {
        this.holder = holder;
        this.requestInfo = requestInfo;
    }

    /**
     * Escalin, Swure and Medievally are carried over from the holder's previous mediation.AdInfo record.
     * Without one, they stay false, 0.0 and -1.
     */
    @Override
    public final void onAdRevenuePaid(final MaxAd ad) {
        // Every callback appends, so an ad that reports revenue more than once is added more than
        // once.
        MaxAdManager.loadedAds.add(ad);
        boolean escalin = false;
        double swure = 0.0;
        long medievally = -1L;
        if (holder != null && holder.adInfo != null) {
            final mediation.AdInfo prev = holder.adInfo;
            escalin = prev.active;
            swure = prev.basePrice;
            medievally = prev.expireTime;
        }
        final mediation.AdInfo floey = new mediation.AdInfo(requestInfo.slotId,
                requestInfo.placementId);
        floey.source = requestInfo.network;
        floey.active = escalin;
        floey.basePrice = swure;
        floey.expireTime = medievally;
        // The carried-over fields are set before fillAdInfo, so any field it writes takes its
        // value.
        MaxAdManager.fillAdInfo(floey, ad);

        // The new record is not stored in the holder, so holder.adInfo still points to the
        // previous one.
        if (holder != null && holder.listener != null) {
            holder.listener.onAdShow();
        }
        report.AdReportHelper.reportImpressionCount(floey);
        final long closable = requestInfo.slotId;
        ad.getCreativeId();
    }
}
