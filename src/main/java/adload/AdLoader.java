/*
 * Starts an ad load on one of several ad network SDKs, chosen by the request's network code, and
 * queues preloads for a slot together with its linked placements. load works on clones of the
 * request and options, fills a missing unit id from ConfigManager and stamps the request and load
 * start times. For each network it then either reports the attempt and hands the clone and options
 * to a network-specific listener, or fails the callback when that network cannot load. getAdType,
 * derived from the digits of the slot id, decides which ad format each branch loads.
 */
package adload;
import adcache.AdCache;
import adcache.AdCacheHolder;
import adcache.ConfigManager;
import adcache.ConfigManagerHolder;

import model.AdRequest;

import mediation.AdHolder;
import mediation.AdInfo;
import mediation.BigoAdLoadListener;
import mediation.KwaiRewardListener;
import mediation.LevelPlayRewardedCallback;
import mediation.LoadCallbackWrapper;
import mediation.LoadOptions;
import mediation.PangleRewardedLoadListener;
import mediation.SdkState;

import adnetworks.BigoBidding;
import adnetworks.KwaiInterstitialListener;
import adnetworks.KwaiRewardCallback;
import adnetworks.KwaiSdkHelper;
import adnetworks.LevelPlayAds;
import adnetworks.LevelPlayInterstitialListener;
import adnetworks.MaxAdManager;
import adnetworks.MintegralLoadTask;
import adnetworks.PangleRewardedLoadCallback;
import adnetworks.KwaiInterstitialLoadListener;

import adapter.ApplovinRewardedListener;
import adapter.MintegralBidding;
import adapter.PangleBidding;
import adapter.PangleInterstitialLoadListener;
import adapter.PangleMediationInterstitialCallback;

import com.meltanex.transequatorially.AdSdkManager;

import report.AdReportHelper;

import android.text.TextUtils;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;
import sg.bigo.ads.api.RewardVideoAdLoader;
import sg.bigo.ads.api.RewardVideoAdRequest;

public abstract class AdLoader {
    /**
     * Collects the distinct slot ids to preload, in this order: the slot itself, the cross unit
     * when crossUnitId is positive, then the linked placements of the cross unit if there is one,
     * else those of the slot. The list and j then go to the cache manager's loadDelayed. Example:
     * slot 100 with cross unit 200, whose linked placements are [100, 300], gives [100, 200, 300].
     * Any exception, including one from a null slotPair, is swallowed and nothing is queued.
     */
    public static void preloadSlots(long j, AdInfo slotPair) {
        ArrayList arrayList;
        boolean z;
        List linkedSlots;
        try {
            arrayList = new ArrayList();
            arrayList.add(Long.valueOf(slotPair.slotId));
            long j2 = slotPair.crossUnitId;
            // When a cross unit is present, linked placements are looked up by the cross unit's id
            // rather than the slot's.
            if (j2 > 0) {
                if (!arrayList.contains(Long.valueOf(j2))) {
                    arrayList.add(Long.valueOf(j2));
                }
                ConfigManager manager = ConfigManagerHolder.manager;
                z = manager.hasLinkedPlacements(j2);
                linkedSlots = manager.getLinkedPlacements(j2);
            } else {
                ConfigManager manager = ConfigManagerHolder.manager;
                z = manager.hasLinkedPlacements(slotPair.slotId);
                linkedSlots = manager.getLinkedPlacements(slotPair.slotId);
            }
            // Both checks must pass, so a non-null list is ignored when hasLinkedPlacements
            // reports false. Ids already in the list are skipped, so each id appears once.
            if (z && linkedSlots != null) {
                for (Long l : (List<Long>) linkedSlots) {
                    if (!arrayList.contains(l)) {
                        arrayList.add(l);
                    }
                }
            }
            for (Long l : (ArrayList<Long>) arrayList) {
                new StringBuilder().append(l).append(" ");
            }
            ConcurrentHashMap concurrentHashMap = AdCache.loadedCache;
            // j is passed straight through to loadDelayed; the Mintegral listener's onAdClose
            // calls this method with 0.
            AdCacheHolder.cache.cacheManager.loadDelayed(j, arrayList);
        } catch (Exception unused) {
        }
    }

    // Derives the ad format from the digits of the slot id.
    public static int getAdType(long j) {
        // Ids below 2000, including zero and negatives, are treated as type 2. From 2000 up, the
        // decimal string has at least four digits, so the fourth-from-last index is always valid.
        if (j < 2000) {
            return 2;
        }
        try {
            String str = "" + j;
            // The fourth digit from the end picks the type: '3' gives 9, '4' gives 4, '6' gives 6,
            // '8' gives 8, '2' defers to the last digit, and anything else gives 2. Example:
            // 1234567 has '4' there and returns 4.
            char charAt = str.charAt(str.length() - 4);
            if (charAt != '2') {
                if (charAt != '3') {
                    return charAt != '4' ? charAt != '6' ? charAt != '8' ? 2 : 8 : 6 : 4;
                }
                return 9;
            }
            // Only reached when the fourth-from-last digit is '2'. A last digit of '7' gives 6,
            // '9' gives 9, '3' gives 43, and anything else gives 2. Example: 52007 returns 6.
            char charAt2 = str.charAt(str.length() - 1);
            if (charAt2 == '7') {
                return 6;
            }
            if (charAt2 != '9') {
                return charAt2 != '3' ? 2 : 43;
            }
            return 9;
        } catch (Exception unused) {
            return 2;
        }
    }

    /**
     * A null options object makes the call a silent no-op, with no callback and no report. Every
     * later step reads and writes the clones, so the unit id and time stamps set below land on the
     * clone that the listeners receive.
     */
    public static void load(AdRequest adRequestInfo, LoadOptions loadRequest) {
        if (loadRequest == null) {
            return;
        }
        AdRequest clone = adRequestInfo.clone();
        LoadOptions request = loadRequest.clone();
        long j = clone.slotId;
        String str = clone.network;
        int i = 0;
        // An empty unit id is resolved from the config by slot and network. It may still be empty
        // afterwards, and only the mx branch checks for that before loading.
        if (TextUtils.isEmpty(clone.unitId)) {
            clone.unitId = ConfigManagerHolder.manager.getAdUnit(clone.slotId, str);
        }
        // Both times are stamped before dispatch; listeners subtract them from the current time to
        // get the durations they report.
        clone.requestTime = System.currentTimeMillis();
        clone.loadStartTime = System.currentTimeMillis();
        // Network codes are matched ignoring case, so "PGL" takes this branch too.
        if ("pgl".equalsIgnoreCase(str)) {
            if (PangleBidding.initialized) {
                AdReportHelper.cacheOrReport(clone, "pgl", request.enabled);
                // For this network only type 6 loads an interstitial; every other type, including
                // the native and banner values, loads a rewarded ad.
                int adType = getAdType(clone.slotId);
                try {
                    if (6 == adType) {
                        PAGInterstitialRequest interstitialRequest = new PAGInterstitialRequest();
                        String str2 = clone.unitId;
                        PAGInterstitialAd.loadAd(str2, interstitialRequest, new PangleInterstitialLoadListener(clone, request));
                    } else {
                        PAGRewardedRequest rewardedRequest = new PAGRewardedRequest();
                        String str3 = clone.unitId;
                        PAGRewardedAd.loadAd(str3, rewardedRequest, new PangleRewardedLoadListener(clone, request));
                    }
                } catch (Exception unused) {
                }
            } else {
                // The callback always gets 60006 here, but the malfunction report is sent only
                // when enabled is false. The report's code re-reads the init flag: it is 60001 if
                // the flag has turned true since the check above, and 60006 otherwise.
                LoadCallbackWrapper callback = request.callback;
                if (callback != null) {
                    callback.delegate.onError(60006, "");
                }
                if (!request.enabled) {
                    if (PangleBidding.initialized) {
                        i = 60001;
                    } else {
                        i = 60006;
                    }
                    AdReportHelper.reportMalfunction(clone.slotId, "pgl", i, "");
                }
            }
        } else if ("pgm".equalsIgnoreCase(str)) {
            if (SdkState.initialized) {
                AdReportHelper.cacheOrReport(clone, "pgm", request.enabled);
                int adType = getAdType(clone.slotId);
                try {
                    if (6 == adType) {
                        // Unlike the pgl branch, the pgm requests are built with the SDK manager's
                        // context and use a separate pair of listener classes.
                        PAGInterstitialRequest interstitialRequest = new PAGInterstitialRequest(AdSdkManager.getInstance().getContext());
                        String str4 = clone.unitId;
                        PAGInterstitialAd.loadAd(str4, interstitialRequest, new PangleMediationInterstitialCallback(clone, request));
                    } else {
                        PAGRewardedRequest rewardedRequest = new PAGRewardedRequest(AdSdkManager.getInstance().getContext());
                        String str5 = clone.unitId;
                        PAGRewardedAd.loadAd(str5, rewardedRequest, new PangleRewardedLoadCallback(clone, request));
                    }
                } catch (Exception unused2) {
                }
            } else {
                // Same failure handling as pgl, keyed on SdkState and reported as pgm.
                LoadCallbackWrapper callback = request.callback;
                if (callback != null) {
                    callback.delegate.onError(60006, "");
                }
                if (!request.enabled) {
                    if (SdkState.initialized) {
                        i = 60001;
                    } else {
                        i = 60006;
                    }
                    AdReportHelper.reportMalfunction(clone.slotId, "pgm", i, "");
                }
            }
        } else if ("bigo".equalsIgnoreCase(str)) {
            if (BigoBidding.bigoInitialized) {
                AdReportHelper.cacheOrReport(clone, "bigo", request.enabled);
                int adType = getAdType(clone.slotId);
                try {
                    if (6 == adType) {
                        // Both formats share BigoAdLoadListener; only the request and loader types
                        // differ.
                        InterstitialAdRequest build = new InterstitialAdRequest.Builder().withSlotId(clone.unitId).build();
                        new InterstitialAdLoader.Builder().withAdLoadListener(new BigoAdLoadListener(clone, request)).build().loadAd(build);
                    } else {
                        RewardVideoAdRequest build2 = new RewardVideoAdRequest.Builder().withSlotId(clone.unitId).build();
                        new RewardVideoAdLoader.Builder().withAdLoadListener(new BigoAdLoadListener(clone, request)).build().loadAd(build2);
                    }
                } catch (Exception unused3) {
                }
            } else {
                // Same failure handling as the other networks, with a Bigo-specific message on the
                // callback.
                LoadCallbackWrapper callback = request.callback;
                if (callback != null) {
                    callback.delegate.onError(60006, "fetch Bigo ad failed");
                }
                if (!request.enabled) {
                    if (BigoBidding.bigoInitialized) {
                        i = 60001;
                    } else {
                        i = 60006;
                    }
                    AdReportHelper.reportMalfunction(clone.slotId, "bigo", i, "");
                }
            }
        } else if ("mtg".equalsIgnoreCase(str)) {
            if (MintegralBidding.initialized) {
                AdReportHelper.cacheOrReport(clone, "mtg", request.enabled);
                // The ad type is computed here and passed to MintegralLoadTask, which chooses the
                // format when it runs.
                int adType = getAdType(clone.slotId);
                try {
                    // Posted to MintegralBidding.MAIN_HANDLER, so the load runs on that handler's
                    // thread after this method has returned.
                    MintegralBidding.MAIN_HANDLER.post(new MintegralLoadTask(adType, clone, request));
                } catch (Exception unused4) {
                }
            } else {
                LoadCallbackWrapper callback = request.callback;
                if (callback != null) {
                    // This branch passes 60001 to the callback, while the report below still uses
                    // 60006 unless the flag has since turned true.
                    callback.delegate.onError(60001, "fetch Mintegral reward ad failed");
                }
                if (!request.enabled) {
                    if (MintegralBidding.initialized) {
                        i = 60001;
                    } else {
                        i = 60006;
                    }
                    AdReportHelper.reportMalfunction(clone.slotId, "mtg", i, "");
                }
            }
        } else if ("mx".equalsIgnoreCase(str)) {
            boolean z = MaxAdManager.sdkInitialized;
            // This network is gated on a non-empty unit id rather than on an init flag. With no
            // unit id, the callback gets 60001 and a malfunction is reported whatever enabled is,
            // with code 60001 when the SDK is initialized and 60006 when it is not.
            if (TextUtils.isEmpty(clone.unitId)) {
                LoadCallbackWrapper callback = request.callback;
                if (callback != null) {
                    callback.delegate.onError(60001, "fetch max failed");
                }
                String str6 = clone.network;
                if (MaxAdManager.sdkInitialized) {
                    i = 60001;
                } else {
                    i = 60006;
                }
                AdReportHelper.reportMalfunction(clone.slotId, str6, i, "");
            } else {
                // reportPlacement is called unconditionally here, where the other networks use
                // cacheOrReport with the enabled flag.
                AdReportHelper.reportPlacement(clone, clone.network);
                int adType = getAdType(clone.slotId);
                try {
                    // Format mapping for this network: 4 or 43 is native, 8 is banner, 9 is app
                    // open, 6 is interstitial, and anything else is rewarded (as ShowAdTask shows them).
                    if (4 == adType || 43 == adType) {
                        MaxAdManager.loadNative(clone, request);
                    } else if (8 == adType) {
                        MaxAdManager.loadBanner(clone, request);
                    } else if (9 == adType) {
                        MaxAppOpenAd maxAppOpenAd = new MaxAppOpenAd(clone.unitId);
                        AdHolder loadedAd = new AdHolder(clone.network, maxAppOpenAd);
                        maxAppOpenAd.setListener(new ApplovinRewardedListener(clone, loadedAd, request, null));
                        // The times are stamped again just before loadAd, so the reported
                        // durations start at the SDK call.
                        clone.requestTime = System.currentTimeMillis();
                        clone.loadStartTime = System.currentTimeMillis();
                        maxAppOpenAd.loadAd();
                    } else if (6 == adType) {
                        MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(clone.unitId);
                        AdHolder loadedAd = new AdHolder(clone.network, maxInterstitialAd);
                        ApplovinRewardedListener listener = new ApplovinRewardedListener(clone, loadedAd, request, null);
                        // The interstitial is also stored on the listener, which gets null as its
                        // rewarded-ad argument for this format.
                        listener.interstitialAd = maxInterstitialAd;
                        maxInterstitialAd.setListener(listener);
                        clone.requestTime = System.currentTimeMillis();
                        clone.loadStartTime = System.currentTimeMillis();
                        maxInterstitialAd.loadAd();
                    } else {
                        // The rewarded ad comes from MaxRewardedAd.getInstance by unit id, and
                        // that instance is passed to the listener as its fourth argument.
                        MaxRewardedAd instance = MaxRewardedAd.getInstance(clone.unitId);
                        AdHolder loadedAd = new AdHolder(clone.network, instance);
                        instance.setListener(new ApplovinRewardedListener(clone, loadedAd, request, instance));
                        clone.requestTime = System.currentTimeMillis();
                        clone.loadStartTime = System.currentTimeMillis();
                        instance.loadAd();
                    }
                } catch (Exception e) {
                    // Any exception while starting a Max load fails the callback with 60001 and
                    // reports a malfunction regardless of enabled.
                    e.printStackTrace();
                    LoadCallbackWrapper callback = request.callback;
                    if (callback != null) {
                        callback.delegate.onError(60001, "fetch max failed");
                    }
                    AdReportHelper.reportMalfunction(clone.slotId, clone.network, MaxAdManager.sdkInitialized ? 60001 : 60006, "");
                }
            }
        } else if ("lvp".equalsIgnoreCase(str)) {
            if (LevelPlayAds.isInitialized) {
                AdReportHelper.cacheOrReport(clone, "lvp", request.enabled);
                // Type 6 loads an interstitial and every other type loads a rewarded ad. The
                // holder starts with only the network name, and the listener receives it together
                // with the ad object.
                if (6 == getAdType(clone.slotId)) {
                    AdHolder loadedAd = new AdHolder("lvp");
                    LevelPlayInterstitialAd levelPlayInterstitialAd = new LevelPlayInterstitialAd(clone.unitId);
                    levelPlayInterstitialAd.setListener(new LevelPlayInterstitialListener(clone, loadedAd, levelPlayInterstitialAd, request));
                    levelPlayInterstitialAd.loadAd();
                } else {
                    AdHolder loadedAd = new AdHolder("lvp");
                    LevelPlayRewardedAd levelPlayRewardedAd = new LevelPlayRewardedAd(clone.unitId);
                    levelPlayRewardedAd.setListener(new LevelPlayRewardedCallback(loadedAd, clone, levelPlayRewardedAd, request));
                    levelPlayRewardedAd.loadAd();
                }
            } else {
                // Same failure handling as the other networks, keyed on LevelPlayAds.
                LoadCallbackWrapper callback = request.callback;
                if (callback != null) {
                    callback.delegate.onError(60006, "fetch LevelPlay ad failed");
                }
                if (!request.enabled) {
                    if (LevelPlayAds.isInitialized) {
                        i = 60001;
                    } else {
                        i = 60006;
                    }
                    AdReportHelper.reportMalfunction(clone.slotId, "lvp", i, "");
                }
            }
        } else if ("kw".equalsIgnoreCase(str)) {
            if (KwaiSdkHelper.initialized) {
                AdReportHelper.cacheOrReport(clone, "kw", request.enabled);
                if (6 == getAdType(clone.slotId)) {
                    AdHolder loadedAd = new AdHolder("kw");
                    KwaiAdLoaderManager kwaiAdLoaderManager = KwaiAdSDK.getKwaiAdLoaderManager();
                    // When the SDK returns no loader manager, nothing is loaded and neither the
                    // callback nor a report is made.
                    if (kwaiAdLoaderManager != null) {
                        KwaiInterstitialLoadListener kwaiCallback = new KwaiInterstitialLoadListener(request, clone, loadedAd);
                        // The load listener handles the fill and the show listener receives the
                        // same holder, so both act on one AdHolder for this request.
                        kwaiAdLoaderManager.buildInterstitialAdLoader(new com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAdData.Builder(kwaiCallback)
                                .showListener(new KwaiInterstitialListener(loadedAd, clone)).build())
                                .loadAd(new com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAdLoader(clone.unitId));
                    }
                } else {
                    AdHolder loadedAd = new AdHolder("kw");
                    KwaiAdLoaderManager kwaiAdLoaderManager = KwaiAdSDK.getKwaiAdLoaderManager();
                    if (kwaiAdLoaderManager != null) {
                        // The rewarded path mirrors the interstitial one: KwaiRewardCallback
                        // handles loading and KwaiRewardListener gets the shared holder.
                        KwaiRewardCallback kwaiCallback = new KwaiRewardCallback(request, clone, loadedAd);
                        kwaiAdLoaderManager.buildRewardAdLoader(new com.kwai.network.sdk.loader.business.reward.data.RewardedAdData.Builder(kwaiCallback)
                                .rewardListener(new KwaiRewardListener(loadedAd, clone)).build())
                                .loadAd(new com.kwai.network.sdk.loader.business.reward.data.RewardedAdLoader(clone.unitId));
                    }
                }
            } else {
                // Same failure handling as the other networks, keyed on KwaiSdkHelper.
                LoadCallbackWrapper callback = request.callback;
                if (callback != null) {
                    callback.delegate.onError(60006, "fetch kwai ad failed");
                }
                if (!request.enabled) {
                    if (KwaiSdkHelper.initialized) {
                        i = 60001;
                    } else {
                        i = 60006;
                    }
                    AdReportHelper.reportMalfunction(clone.slotId, "kw", i, "");
                }
            }
        } else {
            // Any other network code ends here. The callback gets 60002 with the code in its
            // message, and the report is sent whatever enabled is, using the slot id read before
            // the unit id lookup.
            LoadCallbackWrapper callback = request.callback;
            if (callback != null) {
                callback.delegate.onError(60002, "not support: " + str);
            }
            AdReportHelper.reportMalfunction(j, str, 60002, str);
        }
    }
}
