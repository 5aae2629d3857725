package Nordelin;

import Atacameno.AdRequestParams;

import Ralbetec.SlotEvents;

import Freakpot.RequestTracker;

import com.meltanex.transequatorially.LoadedAd;

/**
 * Success and error both call RequestTracker.finish first; only success caches the ad.
 */
public final class RequestCallback implements LoadedAd.LoadListener {
    public final AdRequestParams request;

    public RequestCallback(AdRequestParams request) {
        this.request = request;
    }

    @Override
    public final void onLoaded(LoadedAd netAdModel) {
        RequestTracker.finish(request);
        // Cached before onAdCached fires, so listeners of that event can find the ad.
        WaterfallLoader.cacheAd(request.slotId, netAdModel);
        SlotEvents.onAdCached(request.slotId);
    }

    @Override
    public final void onError(int code, String message) {
        RequestTracker.finish(request);
    }
}
