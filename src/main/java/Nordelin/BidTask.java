package Nordelin;

import Achakzai.ConfigResponse;

import Zenvirio.AdCache;
import Zenvirio.AdConfigManager;
import Zenvirio.ConfigHolder;
import Zenvirio.SlotTracker;

import Atacameno.AdRequestInfo;
import Atacameno.BidSource;
import Atacameno.LoadRequest;
import Atacameno.SlotConfig;

import Ralbetec.MintegralAdapter;

import Freakpot.AdReporter;

import com.mbridge.msdk.mbbid.out.BidManager;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Starts one bidding round for each slot id in list order, using the bid sources listed for that
 * slot in the current config.
 */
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
        for (int i = 0; i < this.slotIds.size(); i++) {
            AdConfigManager manager = ConfigHolder.manager;
            long longValue = ((Long) this.slotIds.get(i)).longValue();
            ConfigResponse config = manager.getConfig() != null ? manager.getConfig() : null;
            // With no config or no slot entries, the slot gets no sources. The first SlotConfig
            // whose id matches wins.
            if (config == null || config.data == null || config.data.adSettings == null || config.data.adSettings.slots == null || config.data.adSettings.slots.size() <= 0) {
                list = null;
            } else {
                int i2 = 0;
                while (true) {
                    if (i2 < config.data.adSettings.slots.size()) {
                        if (((SlotConfig) config.data.adSettings.slots.get(i2)).slotId.longValue() == longValue) {
                            list = ((SlotConfig) config.data.adSettings.slots.get(i2)).bidSources;
                            break;
                        }
                        i2++;
                    } else {
                        list = null;
                        break;
                    }
                }
            }
            // The tracker and the cached bid sources are reset before new bids go out. A slot
            // without sources therefore still has its previous entries cleared.
            try {
                SlotTracker.reset(((Long) this.slotIds.get(i)).longValue());
            } catch (Exception unused) {
            }
            ConcurrentHashMap concurrentHashMap = AdCache.bidSources;
            if (concurrentHashMap.containsKey(this.slotIds.get(i))) {
                ((List) concurrentHashMap.get(this.slotIds.get(i))).clear();
            }
            if (list != null && list.size() > 0) {
                for (int i3 = 0; i3 < list.size(); i3++) {
                    long longValue2 = ((Long) this.slotIds.get(i)).longValue();
                    // Each source gets its own fresh request info, with attempt 0 and request type
                    // "2".
                    AdRequestInfo adRequestInfo = new AdRequestInfo();
                    adRequestInfo.slotId = longValue2;
                    adRequestInfo.attempt = 0;
                    adRequestInfo.loaded = false;
                    adRequestInfo.unitId = null;
                    BidSource bidSource = (BidSource) list.get(i3);
                    adRequestInfo.requestType = "2";
                    // Mintegral bids through its own BidManager with a MintegralBidListener. Every
                    // other network goes through AdLoader.load as a bid request, so an
                    // uninitialized network only gets the listener error and no failure report.
                    if ("mtg".equals(bidSource.network)) {
                        AdReporter.reportEvent("AD-BID-START-REQUEST-BEGIN", adRequestInfo, null, "");
                        MintegralBidListener bidListener = new MintegralBidListener(adRequestInfo);
                        boolean z = MintegralAdapter.initialized;
                        try {
                            adRequestInfo.placementId = bidSource.placementId;
                            adRequestInfo.unitId = bidSource.unitId;
                            BidManager bidManager = new BidManager(bidSource.placementId, bidSource.unitId);
                            bidManager.setBidListener(bidListener);
                            bidManager.bid();
                        } catch (Exception unused2) {
                        }
                    } else {
                        BidResultCollector collector = new BidResultCollector(adRequestInfo);
                        try {
                            String str = bidSource.network;
                            String str2 = bidSource.unitId;
                            adRequestInfo.requestType = "2";
                            adRequestInfo.label = bidSource.label;
                            adRequestInfo.unitId = str2;
                            adRequestInfo.placementId = bidSource.placementId;
                            adRequestInfo.network = str;
                            // interstitialFlag is "1" for format 6 and "0" otherwise.
                            if (6 == AdLoader.getAdType(adRequestInfo.slotId)) {
                                adRequestInfo.interstitialFlag = "1";
                            } else {
                                adRequestInfo.interstitialFlag = "0";
                            }
                            AdLoader.load(adRequestInfo, new LoadRequest(collector, true));
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                }
            }
        }
    }
}
