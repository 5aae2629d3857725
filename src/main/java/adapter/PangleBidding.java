/*
 * Checks cached ads for duplicates and passes win or loss prices to Pangle ad objects. isDuplicate
 * matches a Pangle ad's request id against every ad cached for the slot, in the primary cache and
 * then the backup cache. notifyWin and notifyLoss pick whichever Pangle interstitial or rewarded
 * ad a CachedAd holds. They pass it a price taken from the other side of the comparison or,
 * failing that, from the slot's configured value, then report the comparison. PangleInitCallback
 * sets the initialized flag.
 */
package adapter;

import adcache.AdCache;
import adcache.ConfigManagerHolder;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.ads.core.CachedAd;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import report.AdReportHelper;

public abstract class PangleBidding {
    public static boolean initialized = false;

    // True when an ad with the same Pangle request id is already cached for the slot.
    public static boolean isDuplicate(long slotId, Object ad) {
        try {
            // Starts empty, so objects of any other type, or ads without a request_id, are never
            // counted as duplicates.
            String requestId = "";
            if (ad instanceof PAGInterstitialAd) {
                PAGInterstitialAd interstitialAd = (PAGInterstitialAd) ad;
                // A non-String value here throws ClassCastException, which the catch turns into
                // false.
                requestId = (String) interstitialAd.getMediaExtraInfo().get("request_id");
            } else if (ad instanceof PAGRewardedAd) {
                PAGRewardedAd rewardedAd = (PAGRewardedAd) ad;
                requestId = (String) rewardedAd.getMediaExtraInfo().get("request_id");
            }
            if (TextUtils.isEmpty(requestId)) {
                return false;
            }
            // The primary cache is searched before the backup cache, and the first match in either
            // returns true.
            ConcurrentHashMap<Long, List<CachedAd>> primaryAds = AdCache.primaryCache;
            if (primaryAds != null && primaryAds.size() > 0 && primaryAds.containsKey(Long.valueOf(slotId)) && primaryAds.get(Long.valueOf(slotId)) != null && primaryAds.get(Long.valueOf(slotId)).size() > 0) {
                for (int i = 0; i < primaryAds.get(Long.valueOf(slotId)).size(); i++) {
                    // A cached ad without ad info throws here, and the catch makes the whole check
                    // answer false.
                    if (requestId.equals(primaryAds.get(Long.valueOf(slotId)).get(i).getAdInfo(CachedAd.INFO_KEY).requestId)) {
                        return true;
                    }
                }
            }
            ConcurrentHashMap<Long, List<CachedAd>> secondaryAds = AdCache.backupCache;
            if (secondaryAds == null || secondaryAds.size() <= 0 || !secondaryAds.containsKey(Long.valueOf(slotId)) || secondaryAds.get(Long.valueOf(slotId)) == null || secondaryAds.get(Long.valueOf(slotId)).size() <= 0) {
                return false;
            }
            for (int i = 0; i < secondaryAds.get(Long.valueOf(slotId)).size(); i++) {
                if (requestId.equals(secondaryAds.get(Long.valueOf(slotId)).get(i).getAdInfo(CachedAd.INFO_KEY).requestId)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static void notifyWin(long slotId, CachedAd winner, CachedAd runnerUp) {
        try {
            if (winner == null) {
                return;
            }
            if (winner.getAdInfo(CachedAd.INFO_KEY) == null) {
                return;
            }
            // The default price is the slot's configured value, and a runner-up replaces it with
            // its own ecpm. Example: a configured 0.5 and a runner-up at 1.3 give win(1.3).
            double price = ConfigManagerHolder.manager.getDouble(slotId);
            if (runnerUp != null) {
                price = runnerUp.getAdInfo(CachedAd.INFO_KEY).ecpm;
            }
            // The interstitial is checked first; a CachedAd holding neither Pangle ad sends no win
            // but is still reported.
            if (winner.getPagInterstitialAd() != null) {
                winner.getPagInterstitialAd().win(Double.valueOf(price));
            } else if (null != winner.getPagRewardedAd()) {
                winner.getPagRewardedAd().win(Double.valueOf(price));
            }
            AdReportHelper.reportCompare("pgl", slotId, winner.getAdInfo(CachedAd.INFO_KEY), runnerUp, "THIRD-BID-WIN-SUCCESS");
        } catch (Exception e) {
            AdReportHelper.reportThirdBidError("pgl", slotId, "THIRD-BID-WIN-SUCCESS", e.getLocalizedMessage());
        }
    }

    public static void notifyLoss(long slotId, CachedAd winner, CachedAd loser) {
        try {
        // True whenever either argument is non-null; a null loser then throws and is reported as
        // an error.
        if (winner instanceof CachedAd || loser instanceof CachedAd) {
            // Without a usable winner, the loss price is the slot's configured value, the network
            // is "other", and no comparison is reported.
            if (winner == null || winner.getAdInfo(CachedAd.INFO_KEY) == null) {
                double floor = ConfigManagerHolder.manager.getDouble(slotId);
                if (loser.getPagInterstitialAd() != null) {
                    loser.getPagInterstitialAd().loss(Double.valueOf(floor), "102", "other");
                    return;
                } else if (null != loser.getPagRewardedAd()) {
                    loser.getPagRewardedAd().loss(Double.valueOf(floor), "102", "other");
                    return;
                } else {
                    return;
                }
            } else {
                // Otherwise the winner's ecpm and its source name are sent as the winning price
                // and network.
                double price = winner.getAdInfo(CachedAd.INFO_KEY).ecpm;
                String network = winner.getAdInfo(CachedAd.INFO_KEY).source;
                if (loser.getPagInterstitialAd() != null) {
                    loser.getPagInterstitialAd().loss(Double.valueOf(price), "102", network);
                } else if (null != loser.getPagRewardedAd()) {
                    loser.getPagRewardedAd().loss(Double.valueOf(price), "102", network);
                }
                // The comparison is reported only in this branch, with the winner's info and the
                // loser.
                AdReportHelper.reportCompare("pgl", slotId, winner.getAdInfo(CachedAd.INFO_KEY), loser, "THIRD-BID-LOSS-FAILURE");
            }
        }
        } catch (Exception e) {
            AdReportHelper.reportThirdBidError("pgl", slotId, "THIRD-BID-LOSS-FAILURE", e.getLocalizedMessage());
        }
    }
}
