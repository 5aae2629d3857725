/*
 * Starts a bidding round for each listed slot id. It looks up the slot's waterfall config, resets
 * its match locks, clears stored Mintegral bids, and then fires one request per bid source.
 * Sources with id "mtg" go through Mintegral's BidManager with a MintegralBidListener. Every other
 * source is loaded through AdLoader with a BidResultCollector that files results in the backup
 * cache. Failures in the lock reset and in each request are swallowed, so the remaining sources
 * and slots still run.
 */
package adload;
import com.mbridge.msdk.mbbid.out.BidManager;

import bidmatch.MatchLocks;

import adapter.MintegralBidding;
import adcache.AdCache;
import adcache.ConfigManagerHolder;
import ads.Bso;
import ads.Wf;
import mediation.LoadOptions;
import model.AdRequest;
import report.AdReportHelper;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class BidTask implements Runnable {
    public final List slotIds;
    public final BidRunner runner;

    public BidTask(BidRunner bidRunner, List list) {
        this.runner = bidRunner;
        this.slotIds = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List list;
        // slotIds must hold Long values, since each entry is cast to Long before use.
        for (int i = 0; i < this.slotIds.size(); i++) {
            long longValue = ((Long) this.slotIds.get(i)).longValue();
            Wf config = ConfigManagerHolder.manager.getWaterfall(longValue);
            // A missing config leaves list null, so that slot only gets the reset and clear steps
            // and no requests.
            list = config == null ? null : config.bso;
            try {
                MatchLocks.reset(((Long) this.slotIds.get(i)).longValue());
            } catch (Exception unused) {
            }
            // The slot's Mintegral bid list is cleared in place rather than removed, so the key
            // stays mapped to an empty list.
            ConcurrentHashMap concurrentHashMap = AdCache.mintegralBids;
            if (concurrentHashMap.containsKey(this.slotIds.get(i))) {
                ((List) concurrentHashMap.get(this.slotIds.get(i))).clear();
            }
            if (list != null && list.size() > 0) {
                for (int i3 = 0; i3 < list.size(); i3++) {
                    long longValue2 = ((Long) this.slotIds.get(i)).longValue();
                    // Each source gets its own fresh AdRequest with attempts 0 and finished false,
                    // so requests for different sources share no state.
                    AdRequest adRequestInfo = new AdRequest();
                    adRequestInfo.slotId = longValue2;
                    adRequestInfo.attempts = 0;
                    adRequestInfo.finished = false;
                    adRequestInfo.unitId = null;
                    Bso bidSource = (Bso) list.get(i3);
                    adRequestInfo.waterfallState = "2";
                    if ("mtg".equals(bidSource.id)) {
                        AdReportHelper.reportBid("AD-BID-START-REQUEST-BEGIN", adRequestInfo, null, "");
                        MintegralBidListener bidListener = new MintegralBidListener(adRequestInfo);
                        boolean z = MintegralBidding.initialized;
                        try {
                            // Placement and unit ids are copied onto the request before bidding,
                            // so the listener sees which source it belongs to.
                            adRequestInfo.placementId = bidSource.pi;
                            adRequestInfo.unitId = bidSource.si;
                            BidManager bidManager = new BidManager(bidSource.pi, bidSource.si);
                            bidManager.setBidListener(bidListener);
                            bidManager.bid();
                        } catch (Exception unused2) {
                        }
                    } else {
                        // Non-Mintegral sources carry their network id, group and unit ids on the
                        // request so AdLoader can route the load.
                        BidResultCollector collector = new BidResultCollector(adRequestInfo);
                        try {
                            String str = bidSource.id;
                            String str2 = bidSource.si;
                            adRequestInfo.waterfallState = "2";
                            adRequestInfo.groupId = bidSource.avg;
                            adRequestInfo.unitId = str2;
                            adRequestInfo.placementId = bidSource.pi;
                            adRequestInfo.network = str;
                            // Slots whose ad type is 6 get priceType "1"; every other type gets
                            // "0".
                            if (6 == AdLoader.getAdType(adRequestInfo.slotId)) {
                                adRequestInfo.priceType = "1";
                            } else {
                                adRequestInfo.priceType = "0";
                            }
                            // The loaded result comes back through the collector, which adds it
                            // under this request's slot id.
                            AdLoader.load(adRequestInfo, new LoadOptions(collector, true));
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }
}
