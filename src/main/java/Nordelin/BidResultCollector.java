package Nordelin;

import Zenvirio.AdCache;

import Atacameno.AdRequestInfo;

import com.meltanex.transequatorially.BidResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Gathers bid results per slot id in AdCache.bidResults, and errors are ignored.
 */
public final class BidResultCollector implements BidResult.Listener {
    public final AdRequestInfo request;

    public BidResultCollector(AdRequestInfo adRequestInfo) {
        this.request = adRequestInfo;
    }

    @Override // com.meltanex.transequatorially.BidResult.Listener
    public final void onError(int i, String str) {
    }

    @Override // com.meltanex.transequatorially.BidResult.Listener
    public final void onBidResult(BidResult bidResult) {
        try {
            ConcurrentHashMap concurrentHashMap = AdCache.bidResults;
            // Later results are appended and the whole list is re-sorted with BidResultComparator.
            // The first result for a slot creates a one-element list.
            if (concurrentHashMap.containsKey(Long.valueOf(this.request.slotId))) {
                List list = (List) concurrentHashMap.get(Long.valueOf(this.request.slotId));
                list.add(bidResult);
                Collections.sort(list, new BidResultComparator());
                return;
            }
            ArrayList arrayList = new ArrayList();
            arrayList.add(bidResult);
            concurrentHashMap.put(Long.valueOf(this.request.slotId), arrayList);
        } catch (Exception unused) {
        }
    }
}
