package adapter;

import cache.AdCache;
import cache.FloorPrices;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.mediation.core.BidAd;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Static Pangle bidding helpers: duplicate checks against cached ads and win/loss notices.
 */
public abstract class PangleBidding {
    public static boolean initialized = false;

    // True when an ad with the same Pangle request id is already cached for the slot.
    public static boolean isDuplicate(long slotId, Object ad) {
        // Any exception, such as a null media extra map, makes the check return false.
        try {
            String requestId = "";
            // Only interstitial and rewarded ads yield a request id. Other objects, or a null or
            // empty id, are never duplicates.
            if (ad instanceof PAGInterstitialAd) {
                PAGInterstitialAd interstitialAd = (PAGInterstitialAd) ad;
                requestId = (String) interstitialAd.getMediaExtraInfo().get("request_id");
            } else if (ad instanceof PAGRewardedAd) {
                PAGRewardedAd rewardedAd = (PAGRewardedAd) ad;
                requestId = (String) rewardedAd.getMediaExtraInfo().get("request_id");
            }
            if (TextUtils.isEmpty(requestId)) {
                return false;
            }
            // Primary ads are searched first and then secondary ones, and a match in either list
            // counts.
            ConcurrentHashMap<Long, List<BidAd>> primaryAds = AdCache.primaryAds;
            if (primaryAds != null && primaryAds.size() > 0 && primaryAds.containsKey(Long.valueOf(slotId)) && primaryAds.get(Long.valueOf(slotId)) != null && primaryAds.get(Long.valueOf(slotId)).size() > 0) {
                for (int i = 0; i < primaryAds.get(Long.valueOf(slotId)).size(); i++) {
                    if (requestId.equals(primaryAds.get(Long.valueOf(slotId)).get(i).getInfo(InfoKeys.DEFAULT).requestId)) {
                        return true;
                    }
                }
            }
            ConcurrentHashMap<Long, List<BidAd>> secondaryAds = AdCache.secondaryAds;
            if (secondaryAds == null || secondaryAds.size() <= 0 || !secondaryAds.containsKey(Long.valueOf(slotId)) || secondaryAds.get(Long.valueOf(slotId)) == null || secondaryAds.get(Long.valueOf(slotId)).size() <= 0) {
                return false;
            }
            for (int i = 0; i < secondaryAds.get(Long.valueOf(slotId)).size(); i++) {
                if (requestId.equals(secondaryAds.get(Long.valueOf(slotId)).get(i).getInfo(InfoKeys.DEFAULT).requestId)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static void notifyWin(long slotId, BidAd winner, BidAd runnerUp) {
        try {
            if (winner == null) {
                return;
            }
            if (winner.getInfo(InfoKeys.DEFAULT) == null) {
                return;
            }
            // The win price is the runner-up's ecpm when there is one, else the slot floor. For
            // example, with floor 0.5 and runner-up 1.2, win gets 1.2.
            double price = FloorPrices.INSTANCE.getFloor(slotId);
            if (runnerUp != null) {
                price = runnerUp.getInfo(InfoKeys.DEFAULT).ecpm;
            }
            // Interstitial bidding takes precedence over rewarded.
            if (winner.getInterstitialBidding() != null) {
                winner.getInterstitialBidding().win(Double.valueOf(price));
            } else if (null != winner.getRewardedBidding()) {
                winner.getRewardedBidding().win(Double.valueOf(price));
            }
            tracking.AdReporter.reportBid("pgl", slotId, winner.getInfo(InfoKeys.DEFAULT), runnerUp, "THIRD-BID-WIN-SUCCESS");
        } catch (Exception e) {
            tracking.AdReporter.reportBidError("pgl", slotId, "THIRD-BID-WIN-SUCCESS", e.getLocalizedMessage());
        }
    }

    public static void notifyLoss(long slotId, BidAd winner, BidAd loser) {
        try {
        if (winner instanceof BidAd || loser instanceof BidAd) {
            // Without a winner or its info, the loser is told the slot floor with network "other",
            // and no bid report is sent.
            if (winner == null || winner.getInfo(InfoKeys.DEFAULT) == null) {
                double floor = FloorPrices.INSTANCE.getFloor(slotId);
                if (loser.getInterstitialAd() != null) {
                    loser.getInterstitialBidding().loss(Double.valueOf(floor), "102", "other");
                    return;
                } else if (null != loser.getRewardedAd()) {
                    loser.getRewardedBidding().loss(Double.valueOf(floor), "102", "other");
                    return;
                } else {
                    return;
                }
            } else {
                // Otherwise the loser is told the winner's ecpm and network, with reason "102".
                double price = winner.getInfo(InfoKeys.DEFAULT).ecpm;
                String network = winner.getInfo(InfoKeys.DEFAULT).network;
                if (loser.getInterstitialBidding() != null) {
                    loser.getInterstitialBidding().loss(Double.valueOf(price), "102", network);
                } else if (null != loser.getRewardedBidding()) {
                    loser.getRewardedBidding().loss(Double.valueOf(price), "102", network);
                }
                tracking.AdReporter.reportBid("pgl", slotId, winner.getInfo(InfoKeys.DEFAULT), winner, "THIRD-BID-LOSS-FAILURE");
            }
        }
        } catch (Exception e) {
            // Any exception becomes a bid error under the loss event name.
            tracking.AdReporter.reportBidError("pgl", slotId, "THIRD-BID-LOSS-FAILURE", e.getLocalizedMessage());
        }
    }
}
