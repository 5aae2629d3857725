/*
 * Turns ad lifecycle events (requests, bids, fills, loads, shows, exposures, failures and config
 * results) into string-keyed parameter maps and passes each one to ReportSender.send under a fixed
 * event name. buildParams copies an AdInfo's fields into the shared map that creative events start
 * from, and putCostAndUnit adds a request's cpm and unit. Placement requests go through
 * cacheOrReport, which either reports them at once through reportPlacement or queues them by slot
 * id in AdCache.pendingCache. reportCombinedSlots later drains that cache into one combined event
 * per slot, so a request queued there is only sent once that method runs.
 */
package report;

import adcache.AdCache;

import model.AdRequest;
import model.MintegralBid;

import mediation.AdInfo;

import ad.ShowNotifier;

import adload.AdLoader;

import common.ReportKeys;

import android.text.TextUtils;

import com.ads.core.CachedAd;
import com.mbridge.msdk.mbbid.out.BidResponsed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AdReportHelper {
    /**
     * Sends the full buildParams field set plus the exposure duration as a decimal string, e.g.
     * 1500 becomes "1500".
     */
    public static void reportExposure(long exposureDuration, AdInfo creativeInfo) {
        HashMap params = buildParams(creativeInfo);
        params.put("EXPOSURE-TIME-LENGTH-PERIOD", String.valueOf(exposureDuration));
        ReportSender.send("PROMOTION-VISIBLE-EXPOSURE-VIEW", params);
    }

    /**
     * With a request, only that request's slot is handled: if pendingCache holds a non-empty list
     * for it, all cached unit ids go out in one event and the list is emptied. With null, every
     * slot in pendingCache is flushed, one event per non-empty list, and then the whole cache is
     * cleared. Any exception thrown while building or sending is caught and reported as a separate
     * error event that carries its message.
     */
    public static void reportCombinedSlots(AdRequest adNInfo) {
        try {
            if (adNInfo != null) {
                // The list must exist and be non-empty; otherwise nothing is sent and the cache is
                // left as it is.
                if (AdCache.pendingCache.containsKey(adNInfo.slotId) && AdCache.pendingCache.get(adNInfo.slotId) != null && ((List) AdCache.pendingCache.get(adNInfo.slotId)).size() > 0) {
                    HashMap params = new HashMap();
                    params.put(ReportKeys.PARTS[8] + ReportKeys.EXTRA_PARTS[3] + ReportKeys.PARTS[25] + ReportKeys.PARTS[5] + ReportKeys.EXTRA_PARTS[3], adNInfo.packageName);
                    params.put("AD-SLOT-POSITION-ID-CODE", String.valueOf(adNInfo.slotId));
                    // Waterfall state, group id and status "0" come from the passed request, not
                    // from the cached ones, and the null-argument branch below sends none of them.
                    params.put("WATERFALL-SWITCH-TOGGLE-STATE", adNInfo.waterfallState);
                    params.put(ReportKeys.groupKey(), adNInfo.groupId);
                    params.put(ReportKeys.statusKey(), "0");
                    // Unit ids are joined with a comma after each one, e.g. cached units a and b
                    // give "a,b,".
                    StringBuilder str = new StringBuilder();
                    if (AdCache.pendingCache.containsKey(adNInfo.slotId) && AdCache.pendingCache.get(adNInfo.slotId) != null) {
                        for (int i = 0; i < ((List) AdCache.pendingCache.get(adNInfo.slotId)).size(); i++) {
                            str.append(((AdRequest) ((List) AdCache.pendingCache.get(Long.valueOf(adNInfo.slotId))).get(i)).unitId);
                            str.append(",");
                        }
                    }
                    if (!TextUtils.isEmpty(str.toString())) {
                        params.put("UNIT-ID-LIST-COLLECTION", str.toString());
                        ReportSender.send("AD-ACTUAL-SLOT-UNION-COMBINE", params);
                        ((List) AdCache.pendingCache.get(adNInfo.slotId)).clear();
                        return;
                    }
                    return;
                }
                return;
            }
            // Null argument: flush every slot in the cache.
            HashMap params2 = new HashMap();
            StringBuilder str2 = new StringBuilder();
            Set<Map.Entry> entrySet = (Set<Map.Entry>) AdCache.pendingCache.entrySet();
            // Each event carries the packageName of the last request in that slot's list, because
            // pkg is overwritten on every element.
            String pkg = "0";
            for (Map.Entry entry : entrySet) {
                List<AdRequest> requestInfos = (List) entry.getValue();
                if (requestInfos != null && requestInfos.size() > 0) {
                    Long slotId = (Long) entry.getKey();
                    // A fresh map and builder for each slot keep one slot's unit ids out of
                    // another slot's event.
                    params2 = new HashMap();
                    str2 = new StringBuilder();
                    for (int i2 = 0; i2 < requestInfos.size(); i2++) {
                        str2.append(((AdRequest) requestInfos.get(i2)).unitId);
                        str2.append(",");
                        pkg = ((AdRequest) requestInfos.get(i2)).packageName;
                    }
                    if (!TextUtils.isEmpty(str2.toString())) {
                        params2.put("UNIT-ID-LIST-COLLECTION", str2.toString());
                        params2.put("AD-SLOT-POSITION-ID-CODE", slotId + "");
                        params2.put(ReportKeys.PARTS[8] + ReportKeys.EXTRA_PARTS[3] + ReportKeys.PARTS[25] + ReportKeys.PARTS[5] + ReportKeys.EXTRA_PARTS[3], pkg);
                        ReportSender.send("AD-ACTUAL-SLOT-UNION-COMBINE", params2);
                    }
                }
            }
            // Runs only after every slot has been sent. An exception partway through skips it, so
            // all entries stay cached for a later call.
            AdCache.pendingCache.clear();
        } catch (Exception e) {
            HashMap params3 = new HashMap();
            params3.put("errorMsg", e.getMessage());
            ReportSender.send("AD-ACTUAL-SLOT-UNION-ERROR", params3);
        }
    }

    /**
     * Any exception, including one from a null requestInfo or from clone, is swallowed, and the
     * request is then neither reported nor cached.
     */
    public static void cacheOrReport(AdRequest requestInfo, String pkg, boolean isPlacementSlot) {
        try {
            // Set before branching so queued entries carry the time they were queued;
            // reportPlacement overwrites it with its own timestamp.
            requestInfo.requestTime = System.currentTimeMillis();
            // E.g. a placement slot with waterfallState "1" is queued, while state "2" or a
            // non-placement slot is reported straight away.
            if (!isPlacementSlot || "2".equals(requestInfo.waterfallState)) {
                reportPlacement(requestInfo, pkg);
            } else if (AdCache.pendingCache.containsKey(requestInfo.slotId) && AdCache.pendingCache.get(requestInfo.slotId) != null) {
                ((List) AdCache.pendingCache.get(requestInfo.slotId)).add(requestInfo.clone());
            } else {
                // First request for this slot: a new list holds it, so reportCombinedSlots can
                // find it by slot id.
                List sdkAdRequestList = new ArrayList();
                sdkAdRequestList.add(requestInfo.clone());
                AdCache.pendingCache.put(requestInfo.slotId, sdkAdRequestList);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Starts from the empty map that buildParams(null) returns and adds the source, the fixed code
     * "60007" and the message. Slot, unit and cost fields are added only when adInfo is non-null,
     * so a null request still produces an event with source and error fields.
     */
    public static void reportFailure(AdRequest adInfo, String pkg, String errorMsg) {
        HashMap params = buildParams(null);
        if (adInfo != null) {
            params.put("AD-SLOT-POSITION-ID-CODE", String.valueOf(adInfo.slotId));
            params.put("AD-UNIT-IDENTIFIER-CODE", adInfo.unitId);
        }
        params.put("DATA-ORIGIN-SOURCE-POINT", pkg);
        params.put(ReportKeys.errorKey(0), "60007");
        params.put(ReportKeys.errorKey(1), errorMsg);
        if (adInfo != null) {
            // putCostAndUnit writes the unit id again, with the same value put above.
            putCostAndUnit(params, adInfo);
        }
        ReportSender.send("PROMOTION-MALFUNCTION-ERROR-FAIL", params);
    }

    /**
     * Sends the impression event first, then calls ShowNotifier.notifyShown for ad types 2 and 6
     * from AdLoader.getAdType. The lookup sits in a try, so a failure there (e.g. a null
     * creativeInfo) is swallowed after the event has already gone out.
     */
    public static void reportImpressionCount(AdInfo creativeInfo) {
        ReportSender.send("PROMOTION-VIEW-IMPRESSION-COUNT", buildParams(creativeInfo));
        try {
            int r = AdLoader.getAdType(creativeInfo.slotId);
            if (r == 2 || r == 6) {
                if (r == 6) {
                    ConcurrentHashMap orMakeSDKAdPresentInfo = AdCache.loadedCache;
                }
                ShowNotifier.notifyShown();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the map directly rather than through buildParams, so only the error code, message,
     * slot and bid source are sent.
     */
    public static void reportThirdBidError(String pkg, long slotId, String errorCode, String errorMsg) {
        HashMap params = new HashMap();
        params.put(ReportKeys.errorKey(1), errorMsg);
        params.put("AD-SLOT-POSITION-ID-CODE", slotId + "");
        params.put(ReportKeys.errorKey(0), errorCode);
        params.put("THIRD-BID-SOURCE-ORIGIN", pkg);
        ReportSender.send("THIRD-BID-ERROR-FAIL", params);
    }

    /**
     * idNo fills both the placement and unit keys, with source fixed to "fb" and waterfall state
     * "2"; the fields match reportRealSlotFb, and only the event name differs.
     */
    public static void reportFbFill(String idNo) {
        try {
            HashMap params = new HashMap();
            params.put("AD-PLACEMENT-ID-CODE", idNo);
            params.put("AD-UNIT-IDENTIFIER-CODE", idNo);
            params.put("DATA-ORIGIN-SOURCE-POINT", "fb");
            params.put("WATERFALL-SWITCH-TOGGLE-STATE", "2");
            ReportSender.send("ad_fill_fb", params);
        } catch (Exception e) {
        }
    }

    /**
     * Sends only the buildParams field set; a null creativeInfo sends an empty map.
     */
    public static void reportContentFill(AdInfo creativeInfo) {
        ReportSender.send("PROMOTION-CONTENT-POPULATE-FILL", buildParams(creativeInfo));
    }

    /**
     * Same field set as reportContentFill, under the load-success event.
     */
    public static void reportLoaded(AdInfo creativeInfo) {
        ReportSender.send("PROMOTION-LOAD-SUCCESS-COMPLETE", buildParams(creativeInfo));
    }

    /**
     * Only the source is sent.
     */
    public static void reportNotVisible(String pkg) {
        HashMap params = new HashMap();
        params.put("DATA-ORIGIN-SOURCE-POINT", pkg);
        ReportSender.send("AD-NOT-VISIBLE-SHOW-FAIL", params);
    }

    public static void reportVisibleDisplay(AdInfo creativeInfo) {
        ReportSender.send("PROMOTION-VISIBLE-DISPLAY-SHOW", buildParams(creativeInfo));
    }

    /**
     * isSuccess is written as its decimal string, e.g. 1 becomes "1".
     */
    public static void reportConfig(int isSuccess, String failCode) {
        HashMap params = new HashMap();
        params.put("CONFIG-SUCCESS-COMPLETE", String.valueOf(isSuccess));
        params.put(ReportKeys.PARTS[2] + ReportKeys.PARTS[14] + ReportKeys.PARTS[13] + ReportKeys.PARTS[5] + ReportKeys.PARTS[8] + ReportKeys.PARTS[6], failCode);
        ReportSender.send("AD-CONFIGURATION-SETTINGS", params);
    }

    /**
     * Shares its event name with reportFailure, but takes a numeric error code from the caller
     * instead of the fixed one and adds no cost or unit fields.
     */
    public static void reportMalfunction(long slotId, String pkg, int errorCode, String errorMsg) {
        HashMap params = buildParams(null);
        params.put("AD-SLOT-POSITION-ID-CODE", "" + slotId);
        params.put("DATA-ORIGIN-SOURCE-POINT", pkg);
        params.put(ReportKeys.errorKey(0), errorCode + "");
        params.put(ReportKeys.errorKey(1), errorMsg);
        ReportSender.send("PROMOTION-MALFUNCTION-ERROR-FAIL", params);
    }

    /**
     * Adds the competing bid's price, unit and source to the creative fields. ad is either an
     * MintegralBid or a LoadedAd.
     */
    public static void reportCompare(String pkg, long slotId, AdInfo creativeInfo, Object ad, String eventName) {
        // The compare fields go into the same map as the creative fields, so one event holds both
        // sides of the comparison.
        HashMap params = buildParams(creativeInfo);
        params.put("AD-SLOT-POSITION-ID-CODE", slotId + "");
        params.put("THIRD-BID-SOURCE-ORIGIN", pkg);
        // Any failure here, such as a cast failing or getAdInfo returning null, is swallowed. The
        // event is still sent with whatever compare fields were added before the failure.
        try {
            if (ad instanceof MintegralBid) {
                params.put("COMPARE-COST-PER-MILLE", ((MintegralBid) ad).price);
                params.put("COMPARE-UNIT-ID-CODE", ((MintegralBid) ad).unitId);
                // pkg is reused to hold the compare source. The caller's value was already stored
                // under the bid source key above, so that entry keeps it.
                pkg = "mtg";
            } else {
                // Any ad that is not a MintegralBid is treated as a CachedAd, and its price is
                // turned into a string with + "".
                params.put("COMPARE-COST-PER-MILLE", ((CachedAd) ad).getAdInfo(CachedAd.INFO_KEY).price + "");
                params.put("COMPARE-UNIT-ID-CODE", ((CachedAd) ad).getAdInfo(CachedAd.INFO_KEY).unitId);
                pkg = ((CachedAd) ad).getAdInfo(CachedAd.INFO_KEY).source;
            }
            params.put("COMPARE-SOURCE-ORIGIN", pkg);
        } catch (Exception e) {
        }
        ReportSender.send(eventName, params);
    }

    /**
     * Stamps requestTime on the caller's request object, then sends one placement event. unitId
     * fills both the placement and unit keys, and putCostAndUnit writes cpm under two keys.
     */
    public static void reportPlacement(AdRequest adSdkRequestInfo, String fromSource) {
        adSdkRequestInfo.requestTime = System.currentTimeMillis();
        HashMap params = new HashMap();
        params.put("AD-SLOT-POSITION-ID-CODE", adSdkRequestInfo.slotId + "");
        params.put("AD-PLACEMENT-ID-CODE", adSdkRequestInfo.unitId);
        params.put("AD-UNIT-IDENTIFIER-CODE", adSdkRequestInfo.unitId);
        params.put("DATA-ORIGIN-SOURCE-POINT", fromSource);
        putCostAndUnit(params, adSdkRequestInfo);
        params.put("WATERFALL-SWITCH-TOGGLE-STATE", adSdkRequestInfo.waterfallState);
        params.put(ReportKeys.groupKey(), adSdkRequestInfo.groupId);
        params.put(ReportKeys.statusKey(), "0");
        ReportSender.send("PROMOTION-ACTUAL-POSITION-SPOT", params);
    }

    /**
     * Returns a new mutable map that callers add to before sending. With null it returns an empty
     * map, which is how reportFailure and reportMalfunction start. Numeric fields become strings
     * through + "", except cpm.
     */
    public static HashMap buildParams(AdInfo creativeInfo) {
        HashMap params = new HashMap();
        if (creativeInfo != null) {
            // several keys are assembled from ReportKeys fragments
            params.put("AD-SLOT-POSITION-ID-CODE", creativeInfo.slotId + "");
            params.put("DATA-ORIGIN-SOURCE-POINT", creativeInfo.source);
            params.put(ReportKeys.PARTS[3] + ReportKeys.EXTRA_PARTS[3] + ReportKeys.EXTRA_PARTS[0], creativeInfo.tagId);
            params.put("UNIVERSAL-UNIQUE-ID-CODE", creativeInfo.uuid);
            params.put("AD-PLACEMENT-ID-CODE", creativeInfo.placementId);
            params.put("REPORT-TIME-STAMP-DATE", creativeInfo.reportTime + "");
            params.put("EACH-REPORT-TIME-STAMP", creativeInfo.eachReportTime + "");
            params.put(ReportKeys.EXTRA_PARTS[2] + ReportKeys.EXTRA_PARTS[4] + ReportKeys.PARTS[25] + ReportKeys.PARTS[2] + ReportKeys.PARTS[13], creativeInfo.showIndex + "");
            params.put("AD-UNIT-IDENTIFIER-CODE", creativeInfo.unitId);
            params.put(ReportKeys.EXTRA_PARTS[3] + ReportKeys.PARTS[2] + ReportKeys.PARTS[4] + ReportKeys.PARTS[13] + ReportKeys.PARTS[4], creativeInfo.requestIndex + "");
            params.put(ReportKeys.PARTS[14] + ReportKeys.EXTRA_PARTS[2] + ReportKeys.PARTS[8] + ReportKeys.PARTS[6] + ReportKeys.PARTS[8] + ReportKeys.PARTS[13], creativeInfo.priority + "");
            params.put(ReportKeys.trackingKey(1), creativeInfo.trackingValue);
            params.put(ReportKeys.trackingKey(0), creativeInfo.trackingLabel);
            params.put(ReportKeys.PARTS[11] + ReportKeys.PARTS[8] + ReportKeys.PARTS[13] + ReportKeys.PARTS[10], creativeInfo.mode);
            params.put(ReportKeys.EXTRA_PARTS[4] + ReportKeys.PARTS[8] + ReportKeys.EXTRA_PARTS[4] + ReportKeys.PARTS[11] + ReportKeys.PARTS[4], creativeInfo.style);
            // These values are fixed and are sent the same for every creative, whatever its fields
            // hold.
            params.put(ReportKeys.PARTS[8] + ReportKeys.EXTRA_PARTS[3] + ReportKeys.PARTS[25] + ReportKeys.PARTS[0] + ReportKeys.EXTRA_PARTS[0] + ReportKeys.EXTRA_PARTS[0], "false");
            params.put("video_duration", "0.0");
            params.put(ReportKeys.PARTS[8] + ReportKeys.PARTS[12] + ReportKeys.PARTS[6], creativeInfo.creativeType);
            params.put(ReportKeys.EXTRA_PARTS[6] + ReportKeys.PARTS[8] + ReportKeys.PARTS[3] + ReportKeys.PARTS[4] + ReportKeys.PARTS[14], creativeInfo.channel);
            params.put(ReportKeys.EXTRA_PARTS[4] + ReportKeys.EXTRA_PARTS[9] + ReportKeys.EXTRA_PARTS[0] + ReportKeys.PARTS[4], "0");
            params.put(ReportKeys.groupKey(), creativeInfo.groupId);
            params.put("WATERFALL-SWITCH-TOGGLE-STATE", creativeInfo.waterfallState);
            params.put("ORIGINAL-SLOT-ID-CODE", creativeInfo.crossUnitId + "");
            params.put(ReportKeys.PARTS[12] + ReportKeys.PARTS[8] + ReportKeys.EXTRA_PARTS[8] + ReportKeys.PARTS[4] + ReportKeys.PARTS[3], String.valueOf(creativeInfo.level));
            params.put(ReportKeys.PARTS[11] + ReportKeys.PARTS[14] + ReportKeys.EXTRA_PARTS[3] + ReportKeys.EXTRA_PARTS[3] + ReportKeys.PARTS[25] + ReportKeys.PARTS[2] + ReportKeys.EXTRA_PARTS[0] + ReportKeys.PARTS[12], String.valueOf(creativeInfo.preloaded));
            params.put(ReportKeys.PARTS[4] + ReportKeys.PARTS[2] + ReportKeys.EXTRA_PARTS[0] + ReportKeys.PARTS[12], creativeInfo.bidPrice + "");
            // BigDecimal.toPlainString keeps cpm out of exponent notation, e.g. 1.0E-5 is written
            // as "0.000010".
            params.put("COST-PER-MILLE-VALUE-RATE", BigDecimal.valueOf(creativeInfo.cpm).toPlainString());
            params.put("CACHE-TIME-STAMP-DURATION", creativeInfo.cacheTime + "");
            params.put(ReportKeys.EXTRA_PARTS[3] + ReportKeys.PARTS[14] + ReportKeys.EXTRA_PARTS[5] + ReportKeys.EXTRA_PARTS[2] + ReportKeys.PARTS[2] + ReportKeys.PARTS[4] + ReportKeys.PARTS[25] + ReportKeys.PARTS[8] + ReportKeys.PARTS[3], creativeInfo.networkValue);
            params.put("PRE-REVENUE-ESTIMATE-VALUE", creativeInfo.preRevenue + "");
            params.put(ReportKeys.statusKey(), creativeInfo.status + "");
            // For sources mx, lvp and pgm, matched ignoring case, networkValue is also written
            // under a key with the source as prefix. Source "MX" gives "MX_" plus the suffix,
            // keeping the caller's casing, while lvp and pgm always get lowercase prefixes. Other
            // sources get no extra key.
            String netWorkKey = "";
            if ("mx".equalsIgnoreCase(creativeInfo.source)) {
                netWorkKey = creativeInfo.source + "_" + ReportKeys.networkSuffix();
                params.put(netWorkKey, creativeInfo.networkValue);
            } else if ("lvp".equalsIgnoreCase(creativeInfo.source)) {
                netWorkKey = "lvp_" + ReportKeys.networkSuffix();
                params.put(netWorkKey, creativeInfo.networkValue);
            } else if ("pgm".equalsIgnoreCase(creativeInfo.source)) {
                netWorkKey = "pgm_" + ReportKeys.networkSuffix();
                params.put(netWorkKey, creativeInfo.networkValue);
            }
            params.put(ReportKeys.EXTRA_PARTS[2] + ReportKeys.PARTS[4] + ReportKeys.EXTRA_PARTS[1] + ReportKeys.EXTRA_PARTS[5] + ReportKeys.PARTS[4] + ReportKeys.EXTRA_PARTS[3] + ReportKeys.EXTRA_PARTS[4] + ReportKeys.PARTS[25] + ReportKeys.PARTS[8] + ReportKeys.PARTS[3], creativeInfo.detail);
            params.put(ReportKeys.EXTRA_PARTS[4] + ReportKeys.PARTS[0] + ReportKeys.PARTS[6] + ReportKeys.PARTS[25] + ReportKeys.PARTS[8] + ReportKeys.PARTS[3], creativeInfo.extra);
        }
        return params;
    }

    /**
     * Writes the same cpm string under two keys plus the unit id, replacing any unit id already in
     * params.
     */
    public static void putCostAndUnit(HashMap params, AdRequest adSdkRequestInfo) {
        params.put("COST-PER-MILLE-VALUE-RATE", adSdkRequestInfo.cpm + "");
        params.put(ReportKeys.PARTS[4] + ReportKeys.PARTS[2] + ReportKeys.EXTRA_PARTS[0] + ReportKeys.PARTS[12], adSdkRequestInfo.cpm + "");
        params.put("AD-UNIT-IDENTIFIER-CODE", adSdkRequestInfo.unitId);
    }

    /**
     * Source is fixed to "mtg". Price, bid id and token are added only when a bid response is
     * given, and the error message only when it is non-empty, so callers can report both
     * successful and failed bids through this method.
     */
    public static void reportBid(String eventName, AdRequest adSdkRequestInfo, BidResponsed bidResponse, String errorMsg) {
        HashMap params = new HashMap();
        params.put("AD-SLOT-POSITION-ID-CODE", adSdkRequestInfo.slotId + "");
        params.put("AD-PLACEMENT-ID-CODE", adSdkRequestInfo.unitId);
        params.put("AD-UNIT-IDENTIFIER-CODE", adSdkRequestInfo.unitId);
        params.put("DATA-ORIGIN-SOURCE-POINT", "mtg");
        if (bidResponse != null) {
            params.put("COST-PER-MILLE-VALUE-RATE", bidResponse.getPrice());
            params.put("bid_id", bidResponse.getBidId());
            params.put("bid_token", bidResponse.getBidToken());
        }
        params.put("WATERFALL-SWITCH-TOGGLE-STATE", adSdkRequestInfo.waterfallState);
        params.put(ReportKeys.groupKey(), adSdkRequestInfo.groupId);
        params.put(ReportKeys.statusKey(), "0");
        if (!TextUtils.isEmpty(errorMsg)) {
            params.put("BID-ERROR-MESSAGE-TEXT", errorMsg);
        }
        ReportSender.send(eventName, params);
    }

    /**
     * Exceptions from building or sending are swallowed, as in reportFbFill.
     */
    public static void reportRealSlotFb(String idNo) {
        try {
            HashMap params = new HashMap();
            params.put("AD-PLACEMENT-ID-CODE", idNo);
            params.put("AD-UNIT-IDENTIFIER-CODE", idNo);
            params.put("DATA-ORIGIN-SOURCE-POINT", "fb");
            params.put("WATERFALL-SWITCH-TOGGLE-STATE", "2");
            ReportSender.send("ad_real_slot_fb", params);
        } catch (Exception e) {
        }
    }
}
