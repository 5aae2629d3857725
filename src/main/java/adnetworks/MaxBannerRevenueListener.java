/*
 * Called by AppLovin each time a banner's revenue is paid. It treats that event as a show,
 * notifying the holder's listener when one is set and reporting an impression count with the
 * holder's adInfo.
 */
package adnetworks;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public final class MaxBannerRevenueListener implements MaxAdRevenueListener {

    public final mediation.AdHolder Closable;
    public final model.AdRequest Caprinic;

    public MaxBannerRevenueListener(mediation.AdHolder rewardAd, model.AdRequest request) {
        this.Closable = rewardAd;
        this.Caprinic = request;
    }


    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        mediation.AdInfo record = Closable.adInfo;
        boolean flag = MaxAdManager.sdkInitialized;
        if (Closable.listener != null) {
            Closable.listener.onAdShow();
        }
        report.AdReportHelper.reportImpressionCount(Closable.adInfo);
        long amt = Caprinic.slotId;
        String adsId = Caprinic.placementId;
    }
}
