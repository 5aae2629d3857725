/*
 * Runs Mintegral bidding for an ad slot: compareBids weighs each stored Mintegral bid against an
 * ad already cached for the slot and hands bids that beat it to load. load builds a bid request
 * and posts a MintegralLoadTask to the main thread. init starts the Mintegral SDK from an
 * "appId&appKey" string and reports the attempt. load does nothing while the shared initialized
 * flag is false, and this class reads that flag but never sets it. notifyWin and notifyLoss send
 * the SDK's win or loss notice for a cached ad that carries a bid response, then report the
 * comparison.
 */
package adapter;

import adcache.AdCache;

import model.MintegralBid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.ads.core.CachedAd;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class MintegralBidding {
    /**
     * Main-thread handler used by init and load, so SDK init and ad loading run on the main
     * looper.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Read by init and load but never assigned in this class; while it is false, load drops every
     * request.
     */
    public static boolean initialized = false;

    // Loads the Mintegral bids that beat the best cached ad and sends a loss notice for the others.
    public static void compareBids(long slotId) {
        // Any exception ends the method silently with no load and no loss notice, for example
        // get(0) on loadedAds when neither cache holds an ad for the slot.
        try {
        ConcurrentHashMap<Long, List<MintegralBid>> mintegralBids = AdCache.mintegralBids;
        if (mintegralBids.containsKey(Long.valueOf(slotId)) && mintegralBids.get(Long.valueOf(slotId)).size() > 0) {
            // Collects at most two candidates: the head of the backup list and the head of the
            // primary list for the slot.
            CopyOnWriteArrayList<CachedAd> loadedAds = new CopyOnWriteArrayList<>();
            ConcurrentHashMap<Long, List<CachedAd>> secondaryAds = AdCache.backupCache;
            if (secondaryAds.containsKey(Long.valueOf(slotId)) && secondaryAds.get(Long.valueOf(slotId)).size() > 0) {
                loadedAds.add(secondaryAds.get(Long.valueOf(slotId)).get(0));
            }
            ConcurrentHashMap<Long, List<CachedAd>> primaryAds = AdCache.primaryCache;
            if (primaryAds.containsKey(Long.valueOf(slotId)) && primaryAds.get(Long.valueOf(slotId)).size() > 0) {
                loadedAds.add(primaryAds.get(Long.valueOf(slotId)).get(0));
            }
            // After sorting with WaterfallComparator, element 0 becomes the benchmark that every
            // bid price is compared with.
            Collections.sort(loadedAds, new adload.WaterfallComparator());
            int i = 0;
            while (i < AdCache.mintegralBids.get(Long.valueOf(slotId)).size()) {
                MintegralBid bid = mintegralBids.get(Long.valueOf(slotId)).get(i);
                // The bid price is a string parsed as a double, and only a strictly higher price
                // wins, so a tie counts as a loss. Example: "1.2" against a cached ecpm of 1.0
                // loads the bid, while "1.0" sends a loss notice.
                if (Double.parseDouble(bid.price) > loadedAds.get(0).getAdInfo(CachedAd.INFO_KEY).ecpm) {
                    // Each winning bid gets its own CacheLoadListener for the slot, so several
                    // bids can be loaded in one pass.
                    load(slotId, bid, new CacheLoadListener(slotId));
                } else {
                    bid.response.sendLossNotice(com.meltanex.transequatorially.AdSdkManager.getInstance().getContext(), BidLossCode.bidPriceNotHighest());
                    report.AdReportHelper.reportCompare("mtg", slotId, loadedAds.get(0).getAdInfo(CachedAd.INFO_KEY), bid, "THIRD-BID-LOSS-FAILURE");
                }
                i++;
            }
        }
        } catch (Exception e) {
        }
    }

    public static void init(final Context context, String config) {
        // Returns at once on an empty config or when the flag is already set, so a second call
        // sends neither an init nor a report.
        if (TextUtils.isEmpty(config) || initialized) {
            return;
        }
        // The config must split on "&" into exactly two parts, for example "a&b"; any other count
        // skips both the SDK init and the report.
        final String[] parts = config.split("&");
        if (parts != null && parts.length == 2) {
            final String appId = parts[0];
            final String appKey = parts[1];
            // The SDK init runs only when both id and key are non-empty, but the report below is
            // sent either way.
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
                // The SDK is initialized later on the main looper, and its outcome goes to
                // SdkInitListener rather than back to this method.
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public final void run() {
                        MBridgeSDK mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
                        mBridgeSDK.init(mBridgeSDK.getMBConfigurationMap(appId, appKey), context, new mediation.SdkInitListener());
                    }
                });
            }
            // The flag was false at the check above, so this reads 0 unless another thread set it
            // in between.
            int initState = initialized ? 1 : 0;
            HashMap params = report.AdReportHelper.buildParams(null);
            params.put("DATA-ORIGIN-SOURCE-POINT", "mtg");
            params.put("INIT-SUCCESS-COMPLETE", "" + initState);
            params.put(common.ReportKeys.keyFor(1), "");
            report.ReportSender.send("AD-INITIALIZATION-START", params);
        }
    }

    public static void load(final long slotId, final MintegralBid bid, final CacheLoadListener callback) {
        // The request fields are filled before the initialized check, but the request is discarded
        // when the SDK is not ready.
        model.AdRequest request = new model.AdRequest();
        request.slotId = slotId;
        request.retryCount = 0;
        request.preloaded = false;
        request.unitId = null;
        if (!initialized) {
            return;
        }
        // Marks the request as a bid ("2"), the same value the Pangle listeners test before
        // reading a bid price.
        request.bidType = "2";
        request.unitId = bid.unitId;
        request.placementId = bid.placementId;
        // Both timestamps start now, so request and load durations measured from them begin at
        // this call.
        request.requestTime = System.currentTimeMillis();
        request.loadTime = System.currentTimeMillis();
        report.AdReportHelper.reportPlacement(request, "mtg");
        // The ad type decides, inside MintegralLoadTask, whether an interstitial handler (6) or a
        // rewarded-video handler is built.
        int adType = adload.AdLoader.getAdType(request.slotId);
        try {
            // Posting moves handler creation and loading onto the main thread; a failed post is
            // ignored.
            MAIN_HANDLER.post(new MintegralLoadTask(adType, request, bid, callback));
        } catch (Exception ignored) {
        }
    }

    public static void notifyWin(long slotId, CachedAd winner, CachedAd runnerUp) {
        try {
            // Returns early for a null winner or one without ad info.
            if (winner == null) {
                return;
            }
            if (winner.getAdInfo(CachedAd.INFO_KEY) == null) {
                return;
            }
            // The win notice is sent only when a bid response is attached, but the comparison is
            // reported either way, with runnerUp as the other side.
            if (winner.getBidResponsed() != null) {
                winner.getBidResponsed().sendWinNotice(com.meltanex.transequatorially.AdSdkManager.getInstance().getContext());
            }
            report.AdReportHelper.reportCompare("mtg", slotId, winner.getAdInfo(CachedAd.INFO_KEY), runnerUp, "THIRD-BID-WIN-SUCCESS");
        } catch (Exception e) {
            // Errors are reported under the win tag instead of being thrown to the caller.
            report.AdReportHelper.reportThirdBidError("mtg", slotId, "THIRD-BID-WIN-SUCCESS", e.getLocalizedMessage());
        }
    }

    public static void notifyLoss(long slotId, CachedAd winner, CachedAd loser) {
        try {
        // This instanceof test passes whenever either argument is non-null.
        if (winner instanceof CachedAd || loser instanceof CachedAd) {
            // Nothing is sent or reported for a null loser or for one without ad info.
            if (loser == null || loser.getAdInfo(CachedAd.INFO_KEY) == null) {
                return;
            }
            if (loser.getBidResponsed() != null) {
                loser.getBidResponsed().sendLossNotice(com.meltanex.transequatorially.AdSdkManager.getInstance().getContext(), BidLossCode.bidPriceNotHighest());
            }
            // Passes the loser's info first and the winner second, the reverse of the argument
            // order in notifyWin.
            report.AdReportHelper.reportCompare("mtg", slotId, loser.getAdInfo(CachedAd.INFO_KEY), winner, "THIRD-BID-LOSS-FAILURE");
        }
        } catch (Exception e) {
            report.AdReportHelper.reportThirdBidError("mtg", slotId, "THIRD-BID-LOSS-FAILURE", e.getLocalizedMessage());
        }
    }
}
