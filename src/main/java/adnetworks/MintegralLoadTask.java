/*
 * Starts one Mintegral load on whichever thread runs it. It builds the SDK handler from the app
 * context and the request's placement and unit ids, gives a listener the request, the options and
 * that same handler, and then calls load. run reports nothing itself, so every result reaches the
 * caller only through the listener.
 */
package adnetworks;
import com.meltanex.transequatorially.AdSdkManager;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;

import mediation.LoadOptions;
import model.AdRequest;

/**
 * A Mintegral load without a bid: format 6 loads a new-interstitial handler with
 * MintegralInterstitialListener, any other format a reward-video handler with MintegralRewardVideoListener.
 */
public final class MintegralLoadTask implements Runnable {
    public final int adType;
    public final AdRequest request;
    public final LoadOptions options;

    public MintegralLoadTask(int adType, AdRequest request, LoadOptions options) {
        this.adType = adType;
        this.request = request;
        this.options = options;
    }

    @Override
    public final void run() {
        // Only exactly 6 takes this branch; every other value, including 0 or a negative one,
        // loads a reward video.
        if (adType == 6) {
            MBNewInterstitialHandler handler = new MBNewInterstitialHandler(AdSdkManager.getInstance().getContext(), request.placementId, request.unitId);
            // The listener is attached before load() so no load callback can fire without it.
            handler.setInterstitialVideoListener(new MintegralInterstitialListener(request, options, handler));
            handler.load();
        } else {
            MBRewardVideoHandler handler = new MBRewardVideoHandler(AdSdkManager.getInstance().getContext(), request.placementId, request.unitId);
            handler.setRewardVideoListener(new MintegralRewardVideoListener(request, options, handler));
            handler.load();
        }
    }
}
