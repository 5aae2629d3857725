package Synenia;

import Zenvirio.AdConfigManager;
import Zenvirio.PlacementMetrics;

import Atacameno.AdPlacement;
import Atacameno.AdSession;
import Atacameno.WaterfallEntry;

import Freakpot.EventTracker;

import Nordelin.AdRequester;
import Nordelin.EventKeys;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SequentialPlayQueue implements PlayQueue {
    public final List items;
    public final AdPlacement target;
    public final Handler mainHandler;
    public final AdSession player;

    public SequentialPlayQueue(AdPlacement placement, AdSession session, ArrayList arrayList) {
        this.player = session;
        this.items = arrayList;
        this.target = placement;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public static boolean shouldSkip(AdPlacement info) {
        try {
            double q = PlacementMetrics.getValue(info.placementId);

            // Placements whose id ends in 6107 compare against the lowest value of the other placements.
            if (String.valueOf(info.placementId).endsWith("6107")) {
                long placementId = info.placementId;
                List placementIds = AdConfigManager.provider.getPlacementIds();
                if (placementIds != null && placementIds.size() > 0) {
                    q = 0.0;
                    for (int i = 0; i < placementIds.size(); i++) {
                        if ((Long) placementIds.get(i) != placementId) {
                            double other = PlacementMetrics.getValue((Long) placementIds.get(i));
                            if (q == 0.0 || q > other) {
                                q = other;
                            }
                        }
                    }
                } else {
                    q = 0.0;
                }
            }
            double price = info.price;

            if (q > price) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }

    }

    @Override
    public final void next(String str) {
        long saturday;

        if (player != null && target != null && player.listener != null) {
            List list = items;
            if (list != null && list.size() != 0) {
                saturday = target.placementId;
                items.size();
                try {
                    target.entryId = "" + ((WaterfallEntry) items.get(0)).id;
                    target.waterfallFlag = "1";
                    target.network = ((WaterfallEntry) items.get(0)).network;
                    target.unitId = ((WaterfallEntry) items.get(0)).unitId;
                    target.appId = ((WaterfallEntry) items.get(0)).appId;
                    target.appKey = ((WaterfallEntry) items.get(0)).appKey;
                    target.adType = ((WaterfallEntry) items.get(0)).adType;
                    try {
                        target.price = Double.parseDouble(((WaterfallEntry) items.get(0)).price);
                    } catch (Exception ignored) {}
                    this.items.remove(0);
                    if (shouldSkip(target)) {
                        items.clear();
                        isEmpty();
                        return;
                    }
                    scheduleCommit();
                } catch (Exception e) {
                    String message = e.getMessage();
                    HashMap hashMap = new HashMap();
                    hashMap.put(EventKeys.get(1), message);
                    EventTracker.track("AD-WATERFALL-ERROR-FAILURE", hashMap);

                }
            }
        }
    }

    public final void scheduleCommit() {
        mainHandler.post(this::commit);
    }

    public final void commit() {
        target.requestTime = System.currentTimeMillis();
        AdRequester.request(target, player);
    }

    @Override // Synenia.PlayQueue
    public final boolean isEmpty() {
        if (player != null && target != null && player.listener != null) {
            List list = items;

            if (list != null && list.size() != 0) {
                return false;
            }
        }
        return true;
    }
}
