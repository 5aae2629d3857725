/*
 * Loads ads for numbered slots from a remotely configured waterfall of sources. loadSlots resets
 * the per-slot progress maps, then handles each slot. Sources whose id is "mx" or "lvp" are
 * requested at once unless a matching valid ad is cached. The rest are filtered by the slot's
 * floor price and tried one at a time through a fallback queue. cacheAd stores loaded ads in the
 * shared AdCache and keeps each slot's list sorted. Loads are posted to the main-thread handler.
 */
package adload;
import adcache.AdCache;
import adcache.ConfigManagerHolder;
import model.AdRequest;
import ads.AdSource;
import ads.Wf;
import mediation.LoadOptions;
import report.ReportSender;
import common.ReportKeys;
import playqueue.SequentialPlayQueue;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ads.core.CachedAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.function.Function;

public final class WaterfallLoader {
    /**
     * Static maps shared by all instances and keyed by slot id; initSlots resets finished to false
     * and attempts to 0.
     */
    public final static ConcurrentHashMap finished = new ConcurrentHashMap();
    public final static ConcurrentHashMap attempts = new ConcurrentHashMap();
    /**
     * Bound to the main looper, so posted loads and delayed batches run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The key parameter is the delay in milliseconds before the batch starts.
     */
    public final void loadDelayed(long key, List slotIds) {
        handler.postDelayed(() -> {
            loadSlots(slotIds);
        }, key);
    }

    public final void loadSlots(List slotIds) {
        // Runs before the default substitution below, but initSlots applies the same substitution
        // itself, so both steps cover the same ids.
        initSlots(slotIds);
        if (slotIds == null || slotIds.isEmpty()) {
            slotIds = ConfigManagerHolder.manager.getDefaultList(); // 默认加载所有槽位
        }
        if (slotIds != null && !slotIds.isEmpty()) {
            // The cast assumes every element is a Long; a null or empty list after substitution
            // loads nothing.
            slotIds.forEach((Consumer<Long>) this::loadSlot);
        }
    }

    public static void initSlots(List slotIds) {
        if (slotIds == null || slotIds.isEmpty()) {
            slotIds = ConfigManagerHolder.manager.getDefaultList(); // 默认加载所有槽位
        }
        if (slotIds != null && !slotIds.isEmpty()) {
            slotIds.forEach((Consumer<Long>) id -> {
                attempts.put(id, 0);
                finished.put(id, false);
            });
        }
    }

    public final void loadSlot(Long id) {
        Wf wf = ConfigManagerHolder.manager.getWaterfall(id);
        List<AdSource> slots = wf == null ? null : wf.so;
        // Slots with no waterfall, no sources, or an empty unit id on the first source are skipped
        // entirely, and nothing is reported for them.
        if (slots == null || slots.isEmpty() || TextUtils.isEmpty(slots.get(0).si)) return;

        ArrayList<AdSource> priority = new ArrayList<>();
        ArrayList<AdSource> regular = new ArrayList<>();
        slots.forEach((Consumer<AdSource>) slot -> partition(priority, regular, slot));

        // 数据统计（槽位 id 以 7 或 9 结尾时不上报）
        String idText = String.valueOf(id);
        // For example, id 1027 ends in '7' and sends no report, while 1024 does.
        char lastDigit = idText.charAt(idText.length() - 1);
        if (lastDigit != '7' && lastDigit != '9') {
            long slotId = id;
            HashMap<String, String> statMap = new HashMap<>();
            statMap.put("AD-SLOT-POSITION-ID-CODE", String.valueOf(slotId));
            String[] parts = ReportKeys.PARTS;
            statMap.put(parts[0] + parts[3] + parts[25] + parts[2] + parts[14] + ReportKeys.EXTRA_PARTS[5] + parts[13] + ReportKeys.EXTRA_PARTS[4], String.valueOf(1));
            statMap.put("DATA-ORIGIN-SOURCE-POINT", "");
            statMap.put("WATERFALL-SWITCH-TOGGLE-STATE", "0");
            statMap.put(ReportKeys.resultKey(), "-1");
            statMap.put("COST-PER-MILLE-VALUE-RATE", String.valueOf(0.0));
            ReportSender.send("AD-SLOT-POSITION-SPOT", statMap);
        }
        priority.size();
        regular.size();
        // Priority sources are requested in parallel first; the regular ones then go through the
        // sequential waterfall.
        requestAll(id, priority);
        processWaterfall(id, regular);
    }

    public final void partition(List<AdSource> priority, List<AdSource> regular, AdSource slot) {
        // The order of the source list is preserved within each partition.
        if ("mx".equals(slot.id) || "lvp".equals(slot.id)) {
            priority.add(slot);
        } else {
            regular.add(slot);
        }
    }

    public final void requestAll(long slotId, ArrayList<AdSource> sources) {
        if (sources.isEmpty()) return;
        sources.forEach((Consumer<AdSource>) item -> requestIfMissing(slotId, item));
    }


    public final void requestIfMissing(long slotId, AdSource adData) {
        String positionId = adData.si;
        boolean ads = true;
        try {
            // Only cached entries whose source is "mx" and whose unit id equals this source's si
            // are examined. A valid one suppresses the request, and an invalid one is removed from
            // the cache.
            if (AdCache.primaryCache.size() > 0 && AdCache.primaryCache.containsKey(slotId) && AdCache.primaryCache.get(slotId) != null && ((List) AdCache.primaryCache.get(slotId)).size() > 0) {
                for (int i = 0; i < ((List) AdCache.primaryCache.get(slotId)).size(); i++) {
                    if ("mx".equals(((CachedAd) ((List) AdCache.primaryCache.get(slotId)).get(i)).source())) {
                        if (((CachedAd) ((List) AdCache.primaryCache.get(slotId)).get(i)).getAdInfo(CachedAd.INFO_KEY).unitId.equals(positionId)) {
                            if (((CachedAd) ((List) AdCache.primaryCache.get(slotId)).get(i)).isValid()) {
                                ads = false;
                            } else {
                                ((List) AdCache.primaryCache.get(slotId)).remove(i);
                                // Steps back because the removal shifts the next entry into index
                                // i, which would otherwise be skipped.
                                i--;
                            }
                        }
                    }

                }
            }
        } catch (Exception ignored) {
        }

        // Any exception during the scan is swallowed, and ads keeps whatever value it had reached.
        if (!ads) return;

        positionId = adData.si;

        AdRequest requestParams = new AdRequest();
        requestParams.slotId = slotId;
        requestParams.attempts = 0;
        requestParams.finished = false;
        requestParams.unitId = positionId;
        requestParams.network = adData.id;
        requestParams.waterfallState = "1";

        AdLoader.load(requestParams, new LoadOptions(new RequestCallback(requestParams), true));
    }

    public final void processWaterfall(long slotId, ArrayList<AdSource> adDataList) {
        if (adDataList.isEmpty()) return;

        ArrayList<AdSource> remainingList = new ArrayList<>();
        // The floor comes from config; with a floor of 1.5, sources with mp "2.0" and "1.5" are
        // kept and "1.0" is dropped.
        double floor_price = ConfigManagerHolder.manager.getDouble(slotId);
        adDataList.forEach((Consumer<AdSource>) p -> collectAbove(floor_price, remainingList, p));

        AdRequest initialRequest = new AdRequest();
        initialRequest.slotId = slotId;
        initialRequest.attempts = 0;
        initialRequest.finished = false;
        initialRequest.unitId = null;

        // Two is the default cap when the slot has no waterfall config; otherwise the configured
        // cs is used.
        int maxCount = 2;
        Wf wf = ConfigManagerHolder.manager.getWaterfall(slotId);
        if (wf != null) {
            maxCount = wf.cs;
        }
        if (AdCache.primaryCache.containsKey(slotId) && ((List) AdCache.primaryCache.get(slotId)).size() > maxCount && !remainingList.isEmpty()) {

            // If the slot already caches more ads than the cap, the last remaining source is
            // dropped. With a cap of 2, three cached ads and [A, B, C] remaining, only A and B are
            // tried.
            remainingList.remove(remainingList.size() - 1);
        }
        RequestCallback RequestCallbacks = new RequestCallback(initialRequest);
        requestWithFallback(initialRequest, remainingList, RequestCallbacks);
    }


    public final void requestWithFallback(AdRequest requestParams, ArrayList<AdSource> adDataList, RequestCallback callback) {
        try {
            if (adDataList.isEmpty()) return;

            // Cloning keeps the shared initial request unchanged, so each fallback step starts
            // from the same base.
            AdRequest finalRequestParams = requestParams.clone();
            synchronized (this) {
                // Taking the head shrinks the list in place, so the SequentialPlayQueue below
                // receives only the sources still untried.
                AdSource adData = adDataList.remove(0);
                finalRequestParams.network = adData.id;
                finalRequestParams.waterfallState = "1";
                finalRequestParams.unitId = adData.si;
                // The cpm is set only when mp is non-empty; otherwise it keeps the clone's value.
                if (!TextUtils.isEmpty(adData.mp)) finalRequestParams.cpm = Double.parseDouble(adData.mp);
            }
            LoadOptions listener = new LoadOptions(callback, true);
            listener.fallback = new SequentialPlayQueue(finalRequestParams, listener, adDataList);
            // The load runs later on the main thread, after this method has returned.
            handler.post(() -> AdLoader.load(finalRequestParams, listener));
        } catch (Exception e) {
            String errorMsg = e.getMessage();
            HashMap<String, String> map = new HashMap<>();
            // The report value is the exception message, which may be null.
            map.put(ReportKeys.keyAt(1), errorMsg);
            ReportSender.send("AD-WATERFALL-ERROR-FAILURE", map);
        }
    }

    public static void collectAbove(double floor_price, List<AdSource> remainingList, AdSource t) {
        // A null or non-numeric mp throws here and aborts processWaterfall.
        if (Double.parseDouble(t.mp) >= floor_price) {
            remainingList.add(t);
        }
    }

    /**
     * Stamps the creation time, appends the ad to its slot's list, creating the list if needed,
     * and then re-sorts the whole list with WaterfallComparator, so each slot stays in comparator
     * order after every insert.
     */
    public static void cacheAd(long slotId, CachedAd proxyBean) {
        proxyBean.setCreateTime(System.currentTimeMillis());
        proxyBean.getId();
        ((List) AdCache.primaryCache.computeIfAbsent(slotId, k -> new ArrayList<>())).add(proxyBean);
        // Re-sort whole cache each time a new ad is added
        Collections.sort((List) AdCache.primaryCache.get(slotId), new WaterfallComparator());
    }
}
