/*
 * Unlike the Mintegral SDK, nothing is fetched or drawn: a load only sets the ready flag and
 * reports success or no fill, and a show reports the whole playback at once, with the reward
 * always granted, or fails if not ready.
 */
package adstubs;

import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

/**
 * Shared by the Mintegral handler stand-ins (reward video and new interstitial, bid and non-bid):
 * the unit, the ready flag and the request id the ad SDK reads; a load answers on the main looper
 * (fails under adstub.fail=mtg), a show calls back shown, completed and closed (rewarded).
 */
public class StubHandler {
    protected final String unitId;
    protected final MBridgeIds ids;
    protected boolean ready;
    protected RewardVideoListener rewardListener;
    protected NewInterstitialListener interstitialListener;

    protected StubHandler(String placementId, String unitId) {
        this.unitId = unitId;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public String getRequestId() {
        return "mtg-" + unitId;
    }

    protected void startLoad() {
        AdStubs.post(() -> {
            boolean fails = AdStubs.loadFails("mtg");
            ready = !fails;
            if (rewardListener != null) {
                if (fails) rewardListener.onVideoLoadFail(ids, "no fill");
                else {
                    rewardListener.onLoadSuccess(ids);
                    rewardListener.onVideoLoadSuccess(ids);
                }
            }
            if (interstitialListener != null) {
                if (fails) interstitialListener.onResourceLoadFail(ids, "no fill");
                else {
                    interstitialListener.onLoadCampaignSuccess(ids);
                    interstitialListener.onResourceLoadSuccess(ids);
                }
            }
        });
    }

    protected void startShow() {
        boolean wasReady = ready;
        ready = false;
        AdStubs.post(() -> {
            RewardInfo info = new RewardInfo(true);
            if (rewardListener != null) {
                if (!wasReady) { rewardListener.onShowFail(ids, "not ready"); return; }
                rewardListener.onAdShow(ids);
                rewardListener.onVideoComplete(ids);
                rewardListener.onAdClose(ids, info);
            }
            if (interstitialListener != null) {
                if (!wasReady) { interstitialListener.onShowFail(ids, "not ready"); return; }
                interstitialListener.onAdShow(ids);
                interstitialListener.onVideoComplete(ids);
                interstitialListener.onAdClose(ids, info);
            }
        });
    }
}
