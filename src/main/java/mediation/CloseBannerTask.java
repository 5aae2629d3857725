/*
 * Closes a banner ad shown through the "mx" platform and reports the close. As a Runnable it first
 * writes the holder's cache time into the ad info and derives the ad type from the slot id. Only
 * when both platform and type match does it notify the listener, send the close event, empty the
 * container, destroy the banner view and queue a preload. Any exception is caught and reported
 * with its message rather than thrown.
 */
package mediation;

import android.view.ViewGroup;

import adload.AdLoader;

import common.ReportKeys;


import java.util.HashMap;

public final class CloseBannerTask implements Runnable {
    public final AdHolder holder;
    public final ViewGroup container;

    public CloseBannerTask(AdHolder holder, ViewGroup viewGroup) {
        this.holder = holder;
        this.container = viewGroup;
    }

    @Override
    public final void run() {
        try {
            if (!(this.holder.adInfo == null)) {
                this.holder.adInfo.cacheTime = Long.parseLong(this.holder.getCacheTime());
            }
            // The slot id is read from adInfo whatever the result of the null check above, so a
            // null adInfo throws here and ends in the catch block's report.
            int adType = AdLoader.getAdType(this.holder.adInfo.slotId);
            if ("mx".equalsIgnoreCase(this.holder.platform) && 8 == adType) {
                if (this.holder.listener != null) {
                    this.holder.listener.onAdClose();
                }
                report.ReportSender.send("PROMOTION-TERMINATE-CLOSE-EXIT", report.AdReportHelper.buildParams(this.holder.adInfo));
                if (this.container != null) {
                    this.container.removeAllViews();
                }
                this.holder.maxAdView.destroy();
                // Preload is given 1500L as its first argument, where the dismiss handlers of the
                // interstitial and rewarded listeners pass 0L.
                adload.AdLoader.preloadSlots(1500L, this.holder.adInfo);
            }
        } catch (Exception exception) {
            String error = "closeBannerAd error:" + exception.getMessage();
            HashMap<String, String> hashMap1 = new HashMap<>();
            hashMap1.put(ReportKeys.get(1), error);
            report.ReportSender.send(ReportKeys.get(2), hashMap1);
        }
    }
}
