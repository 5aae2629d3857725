/*
 * Receives bid load results for one slot: each loaded ad joins that slot's backup list, then the
 * slot's bids are compared again, while errors are dropped.
 */
package adload;
import adapter.MintegralBidding;
import adcache.AdCache;

import com.ads.core.CachedAd;

import java.util.ArrayList;

public final class BidReadyListener implements CachedAd.LoadCallback {
    public final long slotId;

    public BidReadyListener(long j) {
        this.slotId = j;
    }

    @Override 
    public final void onError(int i, String str) {
    }

    @Override 
    public final void onLoaded(CachedAd bidResult) {
        // computeIfAbsent creates the slot's list on its first result.
        AdCache.backupCache.computeIfAbsent(this.slotId, k -> new ArrayList<>()).add(bidResult);
        MintegralBidding.compareBids(this.slotId);
    }
}
