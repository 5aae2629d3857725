package adapter;

import cache.AdCache;
import util.AdComparator;

import com.meltanex.transequatorially.BaseAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects the ads loaded for one slot id into AdCache.loadedAds.
 */
public final class CacheLoadListener implements BaseAd.LoadListener {
    public final long slotId;

    public CacheLoadListener(long slotId) {
        this.slotId = slotId;
    }

    /** Adds the loaded ad to the slot's cached list, keeping the list sorted. */
    @Override
    public final void onAdLoaded(BaseAd ad) {
        if (AdCache.loadedAds.containsKey(slotId)) {
            ((List) AdCache.loadedAds.get(slotId)).add(ad);
            // The list is re-sorted with AdComparator on every add. The first ad for a slot
            // creates a new list.
            Collections.sort((List) AdCache.loadedAds.get(slotId), new AdComparator());
        } else {
            List<BaseAd> list = new ArrayList<>();
            list.add(ad);
            AdCache.loadedAds.put(slotId, list);
        }
    }

    /**
     * Load errors leave the cache unchanged.
     */
    @Override
    public final void onError(int code, String message) {
    }
}
