/*
 * Marks the request's slot finished in WaterfallLoader.finished on both load and error. A loaded
 * ad is then cached for the slot and MintegralBidding.compareBids runs for it, so the cache
 * already holds the ad when bids are compared.
 */
package adload;
import adapter.MintegralBidding;

import model.AdRequest;

import com.ads.core.CachedAd;

public final class RequestCallback implements CachedAd.LoadCallback {
    public final AdRequest request;

    public RequestCallback(AdRequest request) {
        this.request = request;
    }

    @Override
    public final void onLoaded(CachedAd netAdModel) {
        WaterfallLoader.finished.put(request.slotId, true);
        WaterfallLoader.cacheAd(request.slotId, netAdModel);
        MintegralBidding.compareBids(request.slotId);
    }

    @Override
    public final void onError(int code, String message) {
        WaterfallLoader.finished.put(request.slotId, true);
    }
}
