package mediation;

import android.view.ViewGroup;

import Nordelin.AdLoader;

import core.StringTable;
import tracking.AdEvents;
import tracking.EventLogger;

import java.util.HashMap;

/**
 * Closes a banner. Only the mx platform with ad type 8 does anything; every other combination is a
 * no-op.
 */
public final class CloseBannerTask implements Runnable {
    public final AdHolder holder;
    public final ViewGroup container;

    public CloseBannerTask(AdHolder holder, ViewGroup viewGroup) {
        this.holder = holder;
        this.container = viewGroup;
    }

    /**
     * The listener hears the close and the event is logged before the views are removed and the
     * banner destroyed. The next load is then scheduled 1500 ms later. An exception at any step
     * skips the rest and is logged below.
     */
    @Override
    public final void run() {
        try {
            if (!(this.holder.adInfo == null)) {
                this.holder.adInfo.cacheTime = Long.parseLong(this.holder.getCacheTime());
            }
            int adType = AdLoader.getAdType(this.holder.adInfo.slotId);
            if ("mx".equalsIgnoreCase(this.holder.platform) && 8 == adType) {
                if (this.holder.listener != null) {
                    this.holder.listener.onAdClose();
                }
                EventLogger.log("PROMOTION-TERMINATE-CLOSE-EXIT", AdEvents.buildParams(this.holder.adInfo));
                if (this.container != null) {
                    this.container.removeAllViews();
                }
                this.holder.maxAdView.destroy();
                AdController.scheduleNext(1500L, this.holder.adInfo);
            }
        } catch (Exception exception) {
            String error = "closeBannerAd error:" + exception.getMessage();
            HashMap<String, String> hashMap1 = new HashMap<>();
            hashMap1.put(StringTable.get(1), error);
            EventLogger.log(StringTable.get(2), hashMap1);
        }
    }
}
