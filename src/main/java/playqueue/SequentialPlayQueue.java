/*
 * Walks a list of AdSource entries in order. Each next call copies the head's id, si and mp into
 * the AdRequest, removes that entry, and posts a load to the main thread, unless shouldSkip clears
 * the rest. commit stamps requestTime and hands the request and LoadOptions to AdLoader.
 * Exceptions while advancing are reported as a waterfall error instead of being thrown.
 */
package playqueue;
import adcache.ConfigManagerHolder;
import ads.AdSource;
import mediation.LoadOptions;
import model.AdRequest;
import report.ReportSender;
import adload.AdLoader;

import common.ReportKeys;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SequentialPlayQueue implements PlayQueue {
    public final List items;
    public final AdRequest target;
    public final Handler mainHandler;
    public final LoadOptions player;

    public SequentialPlayQueue(AdRequest placement, LoadOptions session, ArrayList arrayList) {
        this.player = session;
        this.items = arrayList;
        this.target = placement;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns true when the configured value q exceeds info.cpm, e.g. q 2.0 against cpm 1.5. Any
     * exception returns false, so loading goes ahead.
     */
    public static boolean shouldSkip(AdRequest info) {
        try {
            double q = ConfigManagerHolder.manager.getDouble(info.slotId);

            // Placements whose id ends in 6107 compare against the lowest value of the other placements.
            if (String.valueOf(info.slotId).endsWith("6107")) {
                long placementId = info.slotId;
                List placementIds = ConfigManagerHolder.manager.getDefaultList();
                if (placementIds != null && placementIds.size() > 0) {
                    // 0.0 also means "not yet set", so the loop keeps the smallest value among the
                    // other ids, e.g. 3.0 and 1.2 give 1.2.
                    q = 0.0;
                    for (int i = 0; i < placementIds.size(); i++) {
                        if ((Long) placementIds.get(i) != placementId) {
                            double other = ConfigManagerHolder.manager.getDouble((Long) placementIds.get(i));
                            if (q == 0.0 || q > other) {
                                q = other;
                            }
                        }
                    }
                } else {
                    q = 0.0;
                }
            }
            double price = info.cpm;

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

        if (player != null && target != null && player.callback != null) {
            List list = items;
            if (list != null && list.size() != 0) {
                saturday = target.slotId;
                items.size();
                try {
                                        target.waterfallState = "1";
                    target.network = ((AdSource) items.get(0)).id;
                    target.unitId = ((AdSource) items.get(0)).si;
                    try {
                        // If mp does not parse, cpm keeps its earlier value, and shouldSkip
                        // compares against that.
                        target.cpm = Double.parseDouble(((AdSource) items.get(0)).mp);
                    } catch (Exception ignored) {}
                    this.items.remove(0);
                    if (shouldSkip(target)) {
                        // Clearing items makes isEmpty true from here on, which stops the
                        // sequence; the result of this isEmpty call is not used.
                        items.clear();
                        isEmpty();
                        return;
                    }
                    scheduleCommit();
                } catch (Exception e) {
                    // Errors such as a ClassCastException from a non-AdSource element are sent
                    // under key ReportKeys.get(1).
                    String message = e.getMessage();
                    HashMap hashMap = new HashMap();
                    hashMap.put(ReportKeys.get(1), message);
                    ReportSender.send("AD-WATERFALL-ERROR-FAILURE", hashMap);

                }
            }
        }
    }

    public final void scheduleCommit() {
        mainHandler.post(this::commit);
    }

    public final void commit() {
        // This runs on the main thread through scheduleCommit, so requestTime records when the
        // load is actually handed off.
        target.requestTime = System.currentTimeMillis();
        AdLoader.load(target, player);
    }

    @Override // playqueue.PlayQueue
    public final boolean isEmpty() {
        // As in ListPlayQueue, a missing player, callback or request counts as empty even when
        // items remain.
        if (player != null && target != null && player.callback != null) {
            List list = items;

            if (list != null && list.size() != 0) {
                return false;
            }
        }
        return true;
    }
}
