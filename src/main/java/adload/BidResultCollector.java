/*
 * Stores each loaded bid under its request's slot id in the shared backup cache, keeping that
 * slot's list ordered by WaterfallComparator.
 */
package adload;
import adcache.AdCache;

import model.AdRequest;

import com.ads.core.CachedAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Gathers bid results per slot id in AdCache.backupCache, and errors are ignored.
 */
public final class BidResultCollector implements CachedAd.LoadCallback {
    public final AdRequest request;

    public BidResultCollector(AdRequest adRequestInfo) {
        this.request = adRequestInfo;
    }

    @Override 
    public final void onError(int i, String str) {
    }

    @Override 
    public final void onLoaded(CachedAd bidResult) {
        // Any exception while adding or sorting is swallowed, so the callback never reports a
        // failed insert.
        try {
            ConcurrentHashMap concurrentHashMap = AdCache.backupCache;
            // Slot already has results, so this one is appended and the whole list is re-sorted,
            // keeping it in comparator order after every addition.
            if (concurrentHashMap.containsKey(Long.valueOf(this.request.slotId))) {
                List list = (List) concurrentHashMap.get(Long.valueOf(this.request.slotId));
                list.add(bidResult);
                Collections.sort(list, new WaterfallComparator());
                return;
            }
            // First result for this slot is stored as a one-element list, which needs no sort.
            ArrayList arrayList = new ArrayList();
            arrayList.add(bidResult);
            concurrentHashMap.put(Long.valueOf(this.request.slotId), arrayList);
        } catch (Exception unused) {
        }
    }
}
