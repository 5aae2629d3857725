package adapter;

import adcache.AdCache;

import com.ads.core.CachedAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects the ads loaded for one slot id into AdCache.backupCache.
 */
public final class CacheLoadListener implements CachedAd.LoadCallback {
    public final long slotId;

    public CacheLoadListener(long slotId) {
        this.slotId = slotId;
    }

    /** Adds the loaded ad to the slot's cached list, keeping the list sorted. */
    @Override
    public final void onLoaded(CachedAd ad) {
        if (AdCache.backupCache.containsKey(slotId)) {
            ((List) AdCache.backupCache.get(slotId)).add(ad);
            // The list is re-sorted with AdComparator on every add. The first ad for a slot
            // creates a new list.
            Collections.sort((List) AdCache.backupCache.get(slotId), new adload.WaterfallComparator());
        } else {
            List<CachedAd> list = new ArrayList<>();
            list.add(ad);
            AdCache.backupCache.put(slotId, list);
        }
    }

    /**
     * Load errors leave the cache unchanged.
     */
    @Override
    public final void onError(int code, String message) {
    }
}
