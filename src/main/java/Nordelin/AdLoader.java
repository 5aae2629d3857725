package Nordelin;

import Zenvirio.AdCache;
import Zenvirio.AdConfigManager;
import Zenvirio.ConfigHolder;
import Zenvirio.SlotPreloader;

import Atacameno.AdRequestInfo;
import Atacameno.ListenerWrapper;
import Atacameno.LoadRequest;
import Atacameno.LoadedAd;
import Atacameno.SlotPair;

import Ralbetec.BigoAdapter;
import Ralbetec.BigoInterstitialCallback;
import Ralbetec.BigoRewardedCallback;
import Ralbetec.KwaiAdapter;
import Ralbetec.KwaiInterstitialCallback;
import Ralbetec.KwaiInterstitialInteractionCallback;
import Ralbetec.KwaiRewardedCallback;
import Ralbetec.KwaiRewardedInteractionCallback;
import Ralbetec.LevelPlayAdapter;
import Ralbetec.LevelPlayInterstitialCallback;
import Ralbetec.LevelPlayRewardedCallback;
import Ralbetec.MaxAdapter;
import Ralbetec.MaxAppOpenCallback;
import Ralbetec.MaxInterstitialCallback;
import Ralbetec.MaxRewardedCallback;
import Ralbetec.MintegralAdapter;
import Ralbetec.MintegralLoadTask;
import Ralbetec.PangleAdapter;
import Ralbetec.PangleInterstitialCallback;
import Ralbetec.PangleMediationAdapter;
import Ralbetec.PangleMediationInterstitialCallback;
import Ralbetec.PangleMediationRewardedCallback;
import Ralbetec.PangleRewardedCallback;

import Freakpot.AdReporter;

import android.text.TextUtils;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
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
     * Collects the slots to preload in insertion order, without duplicates. The list starts with
     * the primary id, then the secondary id when it is above 0. It then adds the linked slots of
     * the secondary if set, otherwise those of the primary. Example: primary 5, secondary 7 and
     * links of 7 = [5, 9] give [5, 7, 9].
     */
    public static void preloadSlots(long j, SlotPair slotPair) {
        ArrayList arrayList;
        boolean z;
        List linkedSlots;
        // Any exception, a null slotPair included, silently skips preloading.
        try {
            arrayList = new ArrayList();
            arrayList.add(Long.valueOf(slotPair.primarySlotId));
            long j2 = slotPair.secondarySlotId;
            if (j2 > 0) {
                if (!arrayList.contains(Long.valueOf(j2))) {
                    arrayList.add(Long.valueOf(j2));
                }
                AdConfigManager manager = ConfigHolder.manager;
                z = manager.hasLinkedSlots(j2);
                linkedSlots = manager.getLinkedSlots(j2);
            } else {
                AdConfigManager manager = ConfigHolder.manager;
                z = manager.hasLinkedSlots(slotPair.primarySlotId);
                linkedSlots = manager.getLinkedSlots(slotPair.primarySlotId);
            }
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
            ConcurrentHashMap concurrentHashMap = AdCache.loadedAds;
            SlotPreloader.instance.preload(j, arrayList);
        } catch (Exception unused) {
        }
    }

    // Derives the ad format from the digits of the slot id.
    public static int getAdType(long j) {
        // Ids below 2000, negatives included, are format 2. From 2000 up the string has at least
        // four digits, so the charAt calls stay in range. The fourth digit from the right picks
        // the format: 3 gives 9, 4 gives 4, 6 gives 6, 8 gives 8, anything else gives 2. Example:
        // 13005 has '3' there, so 9.
        if (j < 2000) {
            return 2;
        }
        try {
            String str = "" + j;
            char charAt = str.charAt(str.length() - 4);
            if (charAt != '2') {
                if (charAt != '3') {
                    return charAt != '4' ? charAt != '6' ? charAt != '8' ? 2 : 8 : 6 : 4;
                }
                return 9;
            }
            // When that digit is 2, the last digit decides: 7 gives 6, 9 gives 9, 3 gives 43,
            // otherwise 2. Example: 12007 gives 6 and 12003 gives 43.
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
     * Dispatches one load by network code, ignoring case. Format 6 means interstitial for every
     * network, and all other formats are loaded as rewarded, except in the "mx" branch. A null
     * loadRequest returns with no callback and no report.
     */
    public static void load(AdRequestInfo adRequestInfo, LoadRequest loadRequest) {
        if (loadRequest == null) {
            return;
        }
        // All later writes, such as unitId and the timestamps, go to the objects returned by
        // clone(), and the callbacks receive those objects.
        AdRequestInfo clone = adRequestInfo.clone();
        LoadRequest request = loadRequest.clone();
        long j = clone.slotId;
        String str = clone.network;
        int i = 0;
        // An explicit unitId wins; otherwise it is looked up from config by slot and network.
        if (TextUtils.isEmpty(clone.unitId)) {
            clone.unitId = ConfigHolder.manager.getUnitId(clone.slotId, str);
        }
        clone.requestTime = System.currentTimeMillis();
        clone.loadStartTime = System.currentTimeMillis();
        if ("pgl".equalsIgnoreCase(str)) {
            if (PangleAdapter.initialized) {
                AdReporter.reportLoadStart(clone, "pgl", request.isBid);
                int adType = getAdType(clone.slotId);
                // Exceptions are swallowed, and this method then sends no onError to the request's
                // listener.
                try {
                    if (6 == adType) {
                        new PAGInterstitialRequest();
                        String str2 = clone.unitId;
                        new PangleInterstitialCallback(clone, request);
                    } else {
                        PAGRewardedRequest rewardedRequest = new PAGRewardedRequest();
                        String str3 = clone.unitId;
                        PAGRewardedAd.loadAd(str3, rewardedRequest, new PangleRewardedCallback(clone, request));
                    }
                } catch (Exception unused) {
                }
            } else {
                ListenerWrapper callback = request.callback;
                if (callback != null) {
                    callback.listener.onError(60006, "");
                }
                // Bid requests only get the listener error. The failure report is sent only for
                // non-bid loads, and the same rule holds in the other initialization branches
                // below.
                if (!request.isBid) {
                    if (PangleAdapter.initialized) {
                        i = 60001;
                    } else {
                        i = 60006;
                    }
                    AdReporter.reportLoadFailed(clone.slotId, "pgl", i, "");
                }
            }
        } else if ("pgm".equalsIgnoreCase(str)) {
            if (PangleMediationAdapter.initialized) {
                AdReporter.reportLoadStart(clone, "pgm", request.isBid);
                int adType = getAdType(clone.slotId);
                try {
                    if (6 == adType) {
                        new PAGInterstitialRequest(AppContextHolder.instance.getContext());
                        String str4 = clone.unitId;
                        new PangleMediationInterstitialCallback(clone, request);
                    } else {
                        PAGRewardedRequest rewardedRequest = new PAGRewardedRequest(AppContextHolder.instance.getContext());
                        String str5 = clone.unitId;
                        PAGRewardedAd.loadAd(str5, rewardedRequest, new PangleMediationRewardedCallback(clone, request));
                    }
                } catch (Exception unused2) {
                }
            } else {
                ListenerWrapper callback = request.callback;
                if (callback != null) {
                    callback.listener.onError(60006, "");
                }
                if (!request.isBid) {
                    if (PangleMediationAdapter.initialized) {
                        i = 60001;
                    } else {
                        i = 60006;
                    }
                    AdReporter.reportLoadFailed(clone.slotId, "pgm", i, "");
                }
            }
        } else if ("bigo".equalsIgnoreCase(str)) {
            if (BigoAdapter.initialized) {
                AdReporter.reportLoadStart(clone, "bigo", request.isBid);
                int adType = getAdType(clone.slotId);
                try {
                    if (6 == adType) {
                        InterstitialAdRequest build = new InterstitialAdRequest.Builder().withSlotId(clone.unitId).build();
                        new InterstitialAdLoader.Builder().withAdLoadListener(new BigoInterstitialCallback(clone, request)).build();
                    } else {
                        RewardVideoAdRequest build2 = new RewardVideoAdRequest.Builder().withSlotId(clone.unitId).build();
                        new RewardVideoAdLoader.Builder().withAdLoadListener(new BigoRewardedCallback(clone, request)).build().loadAd(build2);
                    }
                } catch (Exception unused3) {
                }
            } else {
                ListenerWrapper callback = request.callback;
                if (callback != null) {
                    callback.listener.onError(60006, "fetch Bigo ad failed");
                }
                if (!request.isBid) {
                    if (BigoAdapter.initialized) {
                        i = 60001;
                    } else {
                        i = 60006;
                    }
                    AdReporter.reportLoadFailed(clone.slotId, "bigo", i, "");
                }
            }
        } else if ("mtg".equalsIgnoreCase(str)) {
            if (MintegralAdapter.initialized) {
                AdReporter.reportLoadStart(clone, "mtg", request.isBid);
                int adType = getAdType(clone.slotId);
                try {
                    // Posted to MintegralAdapter.handler, so the load runs on that handler's
                    // thread after this method has returned.
                    MintegralAdapter.handler.post(new MintegralLoadTask(adType, clone, request));
                } catch (Exception unused4) {
                }
            } else {
                ListenerWrapper callback = request.callback;
                if (callback != null) {
                    callback.listener.onError(60001, "fetch Mintegral reward ad failed");
                }
                if (!request.isBid) {
                    if (MintegralAdapter.initialized) {
                        i = 60001;
                    } else {
                        i = 60006;
                    }
                    AdReporter.reportLoadFailed(clone.slotId, "mtg", i, "");
                }
            }
        } else if ("mx".equalsIgnoreCase(str)) {
            // This branch does not gate on initialization. Only an empty unitId fails here, and
            // that failure is reported even for bid requests.
            boolean z = MaxAdapter.initialized;
            if (TextUtils.isEmpty(clone.unitId)) {
                ListenerWrapper callback = request.callback;
                if (callback != null) {
                    callback.listener.onError(60001, "fetch max failed");
                }
                String str6 = clone.network;
                if (MaxAdapter.initialized) {
                    i = 60001;
                } else {
                    i = 60006;
                }
                AdReporter.reportLoadFailed(clone.slotId, str6, i, "");
            } else {
                // This branch reports with reportRequest, not reportLoadStart.
                AdReporter.reportRequest(clone, clone.network);
                int adType = getAdType(clone.slotId);
                try {
                    // Format mapping for this network: 8 is native, 4 or 43 is banner, 9 is app
                    // open, 6 is interstitial, and anything else is rewarded.
                    if (8 == adType) {
                        MaxAdapter.loadNativeAd(clone, request);
                    } else if (4 == adType || 43 == adType) {
                        MaxAdapter.loadBannerAd(clone, request);
                    } else if (9 == adType) {
                        MaxAppOpenAd maxAppOpenAd = new MaxAppOpenAd(clone.unitId);
                        LoadedAd loadedAd = new LoadedAd(clone.network, maxAppOpenAd);
                        maxAppOpenAd.setListener(new MaxAppOpenCallback(request, clone, loadedAd));
                        // Timestamps are reset after the ad object is built and its listener
                        // attached, so that setup is not counted in the load time.
                        clone.requestTime = System.currentTimeMillis();
                        clone.loadStartTime = System.currentTimeMillis();
                    } else if (6 == adType) {
                        MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(clone.unitId);
                        LoadedAd loadedAd = new LoadedAd(clone.network, maxInterstitialAd);
                        maxInterstitialAd.setListener(new MaxInterstitialCallback(clone, loadedAd, request, maxInterstitialAd));
                        clone.requestTime = System.currentTimeMillis();
                        clone.loadStartTime = System.currentTimeMillis();
                    } else {
                        MaxRewardedAd instance = MaxRewardedAd.getInstance(clone.unitId);
                        LoadedAd loadedAd = new LoadedAd(clone.network, instance);
                        instance.setListener(new MaxRewardedCallback(clone, loadedAd, request, instance));
                        clone.requestTime = System.currentTimeMillis();
                        clone.loadStartTime = System.currentTimeMillis();
                        instance.loadAd();
                    }
                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        e.getMessage();
                    }
                    e.printStackTrace();
                }
            }
        } else if ("lvp".equalsIgnoreCase(str)) {
            if (LevelPlayAdapter.initialized) {
                AdReporter.reportLoadStart(clone, "lvp", request.isBid);
                if (6 == getAdType(clone.slotId)) {
                    // The LoadedAd is created first and handed to the callback together with the
                    // ad instance.
                    LoadedAd loadedAd = new LoadedAd("lvp");
                    LevelPlayInterstitialAd levelPlayInterstitialAd = new LevelPlayInterstitialAd(clone.unitId);
                    levelPlayInterstitialAd.setListener(new LevelPlayInterstitialCallback(clone, loadedAd, levelPlayInterstitialAd, request));
                } else {
                    LoadedAd loadedAd = new LoadedAd("lvp");
                    LevelPlayRewardedAd levelPlayRewardedAd = new LevelPlayRewardedAd(clone.unitId);
                    levelPlayRewardedAd.setListener(new LevelPlayRewardedCallback(loadedAd, clone, levelPlayRewardedAd, request));
                    levelPlayRewardedAd.loadAd();
                }
            } else {
                ListenerWrapper callback = request.callback;
                if (callback != null) {
                    callback.listener.onError(60006, "fetch LevelPlay ad failed");
                }
                if (!request.isBid) {
                    if (LevelPlayAdapter.initialized) {
                        i = 60001;
                    } else {
                        i = 60006;
                    }
                    AdReporter.reportLoadFailed(clone.slotId, "lvp", i, "");
                }
            }
        } else if ("kw".equalsIgnoreCase(str)) {
            if (KwaiAdapter.initialized) {
                AdReporter.reportLoadStart(clone, "kw", request.isBid);
                if (6 == getAdType(clone.slotId)) {
                    LoadedAd loadedAd = new LoadedAd("kw");
                    KwaiAdLoaderManager kwaiAdLoaderManager = KwaiAdSDK.getKwaiAdLoaderManager();
                    // If the Kwai SDK returns no loader manager, nothing is loaded and no callback
                    // fires.
                    if (kwaiAdLoaderManager != null) {
                        KwaiInterstitialCallback kwaiCallback = new KwaiInterstitialCallback(request, clone, loadedAd);
                        kwaiAdLoaderManager.buildInterstitialAdLoader(new com.kwai.network.sdk.loader.business.interstitial.data.Achakzai_2.Achakzai_3(kwaiCallback)
                                .Achakzai(new KwaiInterstitialInteractionCallback(loadedAd, clone)).Nordelin());
                        new com.kwai.network.sdk.loader.business.interstitial.data.Synenia_2(clone.unitId);
                    }
                } else {
                    LoadedAd loadedAd = new LoadedAd("kw");
                    KwaiAdLoaderManager kwaiAdLoaderManager = KwaiAdSDK.getKwaiAdLoaderManager();
                    if (kwaiAdLoaderManager != null) {
                        KwaiRewardedCallback kwaiCallback = new KwaiRewardedCallback(request, clone, loadedAd);
                        kwaiAdLoaderManager.buildRewardAdLoader(new com.kwai.network.sdk.loader.business.reward.data.Achakzai_2.Achakzai_3(kwaiCallback)
                                .Achakzai(new KwaiRewardedInteractionCallback(loadedAd, clone)).Nordelin());
                        new com.kwai.network.sdk.loader.business.reward.data.Synenia_2(clone.unitId);
                    }
                }
            } else {
                ListenerWrapper callback = request.callback;
                if (callback != null) {
                    callback.listener.onError(60006, "fetch kwai ad failed");
                }
                if (!request.isBid) {
                    if (KwaiAdapter.initialized) {
                        i = 60001;
                    } else {
                        i = 60006;
                    }
                    AdReporter.reportLoadFailed(clone.slotId, "kw", i, "");
                }
            }
        } else {
            // Unknown network codes fail with 60002 and the code itself as the message. Unlike the
            // branches above, this failure is reported whether or not the request is a bid.
            ListenerWrapper callback = request.callback;
            if (callback != null) {
                callback.listener.onError(60002, "not support: " + str);
            }
            AdReporter.reportLoadFailed(j, str, 60002, str);
        }
    }
}
