/*
 * Runs on the main thread after MintegralBidding.load posts it, turning a won Mintegral bid into
 * an SDK load. It picks an interstitial or a rewarded-video bid handler by ad type. It attaches a
 * listener that receives the callback, the request, the handler and the bid response, then starts
 * the load with the bid's token.
 */
package adapter;

import model.MintegralBid;

import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.ads.core.CachedAd;

public final class MintegralLoadTask implements Runnable {

    public final model.AdRequest request;
    public final MintegralBid bid;
    /**
     * Declared as the wider LoadCallback type, although the constructor accepts only a
     * CacheLoadListener.
     */
    public final CachedAd.LoadCallback callback;
    public final int adType;
   public MintegralLoadTask(int adType, model.AdRequest request, MintegralBid bid, CacheLoadListener callback) {
       this.adType = adType;
       this.request = request;
       this.bid = bid;
       this.callback = callback;
   }

    @Override
    public final void run() {
        // 6 loads an interstitial, anything else a rewarded video
        if (6 == this.adType) {
            // Both branches read the same three fields; only the handler and listener types
            // differ.
            model.AdRequest adRequest = this.request;
            BidResponsed response = this.bid.response;
            CachedAd.LoadCallback loadCallback = this.callback;
            MBBidNewInterstitialHandler handler = new MBBidNewInterstitialHandler(com.meltanex.transequatorially.AdSdkManager.getInstance().getContext(),
                    adRequest.placementId, adRequest.unitId);
            // The constructor accepts only CacheLoadListener, so this cast back always holds.
            handler.setInterstitialVideoListener(new MintegralInterstitialListener((CacheLoadListener) loadCallback, adRequest,
                    handler, response));
            // The listener is attached before this call, so it is in place when the load starts
            // from the bid token.
            handler.loadFromBid(response.getBidToken());
        } else {
            model.AdRequest adRequest = this.request;
            BidResponsed response = this.bid.response;
            CachedAd.LoadCallback loadCallback = this.callback;
            MBBidRewardVideoHandler handler = new MBBidRewardVideoHandler(com.meltanex.transequatorially.AdSdkManager.getInstance().getContext(),
                    adRequest.placementId, adRequest.unitId);
            handler.setRewardVideoListener(new adnetworks.MintegralBidRewardVideoListener((CacheLoadListener) loadCallback, adRequest,
                    handler, response));
            handler.setRewardPlus(true);
            // Loads from the token carried in the stored bid response instead of issuing a fresh
            // ad request.
            handler.loadFromBid(response.getBidToken());
        }
    }
}
