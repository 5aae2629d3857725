/*
 * Starts an ad mediation layer and serves ad show requests from a cache or a fresh load. A host
 * calls init with a context to register activity lifecycle hooks, then setConfig with an SdkConfig
 * from SdkConfigBuilder. applyConfig starts MaxAdManager (when a user id is set), posts an
 * encrypted remote config request and calls ConfigFetcher.fetch. Three flags gate readiness, so
 * the cache schedule and the listener's onReady run once, after both the config callback and the
 * MaxAdManager completion have fired. showAd first tries a valid cached ad, weighed against one
 * linked placement, and otherwise picks a network by weight and loads through AdLoader.
 */
package com.meltanex.transequatorially;

import api.ApiClient;

import loader.ShowListener;

import manager.AdParams;
import adcache.AdCache;
import adcache.AdCacheHolder;
import adcache.AdCacheUtil;
import adcache.AdSelector;
import adcache.ConfigManager;
import adcache.ConfigManagerHolder;

import model.AdRequest;

import report.AdReportHelper;
import report.ReportSender;

import adload.AdLoader;
import adload.Prefs;

import adnetworks.BigoBidding;
import adnetworks.BigoInitListener;
import adnetworks.ConfigCallback;
import adnetworks.ConfigResponseHandler;
import adnetworks.InitListener;
import adnetworks.KwaiSdkHelper;
import adnetworks.LevelPlayAds;
import adnetworks.MaxAdManager;

import adapter.MintegralBidding;
import adapter.PangleBidding;
import adapter.PangleInitCallback;

import ads.Sl;

import mediation.ConfigFetcher;
import mediation.LoadOptions;
import mediation.SdkState;
import mediation.SlotConfig;

import util.ActivityHolder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.Free.Drama.AesUtil;
import com.ads.core.CachedAd;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGMConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGMSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayInitRequest;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdConfig;

public class AdSdkManager {

    /**
     * Lazily created singleton, built by getInstance under a lock on the class after a first
     * unlocked null check.
     */
    private static AdSdkManager instance;

    /**
     * Replaced as a whole by setConfig and may be null, in which case every getter below returns
     * its default (null, "" or "ID").
     */
    private SdkConfig config;
    /**
     * Application context kept by init; getContext falls back to it when the config has no context
     * of its own.
     */
    private Context appContext;
    /**
     * Passed as the third argument to MaxAdManager.initialize, so it only takes part in that call
     * if set before setConfig.
     */
    private String userIdOverride;

    /**
     * configReady is set by either outcome of the remote config fetch, and initRequested only by
     * the MaxAdManager completion. fetchPending starts true and is cleared by the first
     * startIfReady call that passes, so the ready step runs at most once.
     */
    private boolean configReady = false;
    private boolean fetchPending = true;
    private boolean initRequested = false;

    public static AdSdkManager getInstance() {
        if (instance == null) {
            synchronized (AdSdkManager.class) {
                if (instance == null) {
                    instance = new AdSdkManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null context is ignored. The application context is stored, but lifecycle hooks are
     * registered only when the passed context is itself an Application; an Activity stores its app
     * context and registers nothing.
     */
    public static void init(Context context) {
        if (context != null) {
            AdSdkManager inst = AdSdkManager.getInstance();
            inst.appContext = context.getApplicationContext();
            inst.registerLifecycle(context);
        }
    }

    public static void setConfig(SdkConfig cfg) {
        AdSdkManager.getInstance().applyConfig(cfg);
    }

    public SdkConfig getConfig() {
        return config;
    }

    // ===== 初始化 config 并激活 SDK =====
    private void applyConfig(SdkConfig cfg) {
        // The config is stored before the check, so a null config, or one without a context,
        // replaces the previous one and starts nothing.
        this.config = cfg;
        if (cfg == null || SdkConfig.getContext(cfg) == null) {
            return;
        }

        int state = SdkState.status;
        // MaxAdManager starts only with a non-empty user id, and its completion callback is the
        // only path that sets initRequested, so onReady waits on it.
        if (!TextUtils.isEmpty(SdkConfig.getUserId(config))) {
            MaxAdManager.initialize(
                    SdkConfig.getContext(config),
                    SdkConfig.getUserId(config),
                    userIdOverride,
                    () -> onConfigLoaded()
            );
        }

        // Posts the encrypted remote config request, then runs ConfigFetcher.fetch through
        // refresh; the two run independently of each other.
        fetchConfig();
        refresh();

        // The listener gets an app_launch event with one parameter set to "1", synchronously on
        // the caller's thread.
        if (getEventListener() != null) {
            Map<String, String> observers = new HashMap<>();
            observers.put("REDIRECTION-CATEGORY-TYPE-KIND", String.valueOf(1));
            AdSdkManager.getInstance().getEventListener().logEvent("app_launch", observers);
        }
    }

    // ===== 从服务器拉取广告配置 =====
    private void fetchConfig() {
        // Both outcomes set configReady, start the ad networks and try startIfReady. On failure
        // the networks start from whatever ConfigManager already holds or from the cached ids in
        // Prefs.
        ConfigCallback listener = new ConfigCallback() {
            @Override
            public void onFailure() {
                initAdNetworks();
                configReady = true;
                startIfReady();
            }

            @Override
            public void onSuccess() {
                configReady = true;
                initAdNetworks();
                startIfReady();
            }
        };

        // Null when the config has no app id; it is still used in the query and in the request
        // path.
        String appId = getAppId();
        JSONObject json = new JSONObject();
        // If building the query or data fails, the request is not sent and the listener is told
        // of the failure.
        try {
            // On the Android org.json, put with a null value removes the key, so a missing data
            // string leaves "data" out of the body.
            String uniqueId = ConfigFetcher.buildQuery(appId);
            json.put("query", uniqueId);
            json.put("data", getData());
        } catch (Exception ignored) {
            listener.onFailure();
            return;
        }
        // Reports the config request before it is sent, with code 0 and an empty message.
        AdReportHelper.reportConfig(0, "");
        // The JSON body is encrypted with AesUtil.encrypt and sent as UTF-8 plain text;
        // ConfigResponseHandler turns the response into onSuccess or onFailure.
        RequestBody requestBody = RequestBody.create(
                AesUtil.encrypt(json.toString(), false),
                MediaType.parse("text/plain;charset=utf-8"));
        ApiClient.instance.service.fetch(appId, requestBody)
                .enqueue(new ConfigResponseHandler(listener));
    }

    /**
     * Resolves network app ids from the loaded config's appIds map, falling back to a JSON array
     * in Prefs, and starts each network whose id is present and not yet started. Pangle, PAGM and
     * Bigo each have their own try, but a throw from Mintegral or LevelPlay skips every later
     * network, since only the outer catch covers them.
     */
    private void initAdNetworks() {
        try {
            ConfigManager configManager = ConfigManagerHolder.manager;
            String hostRules = null;
            Map<String, String> map;
            if (configManager.getConfig() == null || configManager.getConfig().appIds == null) {
                map = null;
            } else {
                map = configManager.getConfig().appIds;
            }
            Map<String, String> map2;
            if (configManager.getConfig() == null || configManager.getConfig().appExtras == null) {
                map2 = null;
            } else {
                map2 = configManager.getConfig().appExtras;
            }
            // Fallback source: the Prefs string "cache" is an array of objects with "id" and
            // "aid". For [{"id":"pgl","aid":"123"}] the map becomes {pgl=123}, and entries with an
            // empty id are skipped. Prefs.getInstance runs before the static Prefs.preferences is
            // read and locked on.
            if (map == null || map.size() == 0) {
                Prefs.getInstance(AdSdkManager.getInstance().getContext());
                String cached = "";
                synchronized (Prefs.preferences) {
                    cached = Prefs.preferences.getString("cache", "");
                }
                if (TextUtils.isEmpty(cached)) {
                    return;
                }
                JSONArray cacheArray = new JSONArray(cached);
                if (cacheArray.length() > 0) {
                    if (map == null) {
                        map = new HashMap<>();
                    }
                    for (int i = 0; i < cacheArray.length(); i++) {
                        if (!TextUtils.isEmpty(cacheArray.optJSONObject(i).optString("id"))) {
                            map.put(cacheArray.optJSONObject(i).optString("id"), cacheArray.optJSONObject(i).optString("aid"));
                        }
                    }
                }
            }
            // Neither source gave any ids, so no network is started.
            if (map == null || map.size() == 0) {
                return;
            }

            String pglAppId = map.get("pgl");
            // Pangle starts only once, guarded by PangleBidding.initialized, with debug logging
            // taken from the config.
            if (!TextUtils.isEmpty(pglAppId) && !PangleBidding.initialized) {
                try {
                    PAGSdk.init(SdkConfig.getContext(config),
                            new PAGConfig.Builder().appId(pglAppId).debugLog(SdkConfig.isDebug(config)).supportMultiProcess(false).build(),
                            new PangleInitCallback());
                } catch (Exception ignored) {
                }
            }

            String pgmAppId = map.get("pgm");
            // This guard is mediation.SdkState.initialized, separate from the Pangle flag above,
            // and debug logging is always on here.
            if (!TextUtils.isEmpty(pgmAppId) && !mediation.SdkState.initialized) {
                try {
                    PAGMSdk.init(SdkConfig.getContext(config),
                            new PAGMConfig.Builder().appId(pgmAppId).debugLog(true).build(),
                            new mediation.PangleInitCallback());
                } catch (Exception ignored) {
                }
            }

            // The Bigo host_rules extra comes from appExtras and stays null when the config has no
            // extras.
            if (map2 != null) {
                hostRules = map2.get("bigo");
            }
            String bigoAppId = map.get("bigo");
            if (!TextUtils.isEmpty(bigoAppId) && !BigoBidding.bigoInitialized) {
                try {
                    BigoAdSdk.initialize(SdkConfig.getContext(config),
                            new AdConfig.Builder().setAppId(bigoAppId).setDebug(SdkConfig.isDebug(config))
                                    .setChannel(SdkConfig.getChannel(config)).addExtra("host_rules", hostRules)
                                    .build(),
                            new BigoInitListener());
                } catch (Exception e) {
                }
            }

            // Called even when no "mtg" id exists, so any null or empty handling lies with
            // MintegralBidding.
            MintegralBidding.init(SdkConfig.getContext(config), map.get("mtg"));

            String lpAppId = map.get("lvp");
            if (!TextUtils.isEmpty(lpAppId) && !LevelPlayAds.isInitialized) {
                // LevelPlay starts with only the rewarded legacy format, and InitListener receives
                // the same app key.
                List<LevelPlay.AdFormat> formats = Arrays.asList(LevelPlay.AdFormat.REWARDED);
                LevelPlay.init(SdkConfig.getContext(config),
                        new LevelPlayInitRequest.Builder(lpAppId).withLegacyAdFormats(formats).build(),
                        new InitListener(lpAppId));
            }

            // Called with a possibly null "kw" id, like Mintegral.
            KwaiSdkHelper.init(SdkConfig.getContext(config), map.get("kw"), SdkConfig.isDebug(config));
        } catch (Exception e) {
        }
    }

    /**
     * Completion callback handed to MaxAdManager.initialize in applyConfig.
     */
    private void onConfigLoaded() {
        initRequested = true;
        startIfReady();
    }

    /**
     * Called from both config outcomes and from onConfigLoaded, in whatever order they finish;
     * only the call that finds all three conditions met gets past the checks.
     */
    private void startIfReady() {
        if (!fetchPending) {
            return;
        }
        if (!configReady) {
            return;
        }
        if (!initRequested) {
            return;
        }
        fetchPending = false;

        // The same schedule call preload makes, here with 1000 and a null id list rather than 0
        // and the caller's ids.
        getCacheManager().schedule(1000L, null);

        // onReady is skipped when no listener was configured, and fetchPending is already cleared,
        // so it is not retried.
        if (config != null && SdkConfig.getListener(config) != null) {
            SdkConfig.getListener(config).onReady();
        }
    }

    // ===== 通用 Getter =====
    public String getAppId() {
        // Null when missing; getName, getSecret and getData also give null, while the other string
        // getters give "" so callers can append them directly.
        return config != null && !TextUtils.isEmpty(config.appId) ? config.appId : null;
    }

    public String getName() {
        return config != null && !TextUtils.isEmpty(config.name) ? config.name : null;
    }

    public String getVersion() {
        return config != null && !TextUtils.isEmpty(config.version) ? config.version : "";
    }

    public String getSdkVersion() {
        // Fixed string, independent of the config.
        return "5.7.3";
    }

    /**
     * The asset the local config is read from when no fetched config is stored.
     */
    public String getConfigFileName() {
        // Null both when no config is set and when the config has no file name.
        return config != null ? config.configFile : null;
    }

    public String getDeviceId() {
        return config != null && !TextUtils.isEmpty(config.deviceId) ? config.deviceId : "";
    }

    public String getCountry() {
        return config != null && !TextUtils.isEmpty(config.country) ? config.country : "";
    }

    public String getChannel() {
        // Reads the channel twice through the static accessor; empty or null becomes "".
        return config != null && !TextUtils.isEmpty(SdkConfig.getChannel(config)) ? SdkConfig.getChannel(config) : "";
    }

    public String getSecret() {
        return config != null && !TextUtils.isEmpty(config.secret) ? config.secret : null;
    }

    public String getExtra() {
        return config != null && !TextUtils.isEmpty(config.extra) ? config.extra : "";
    }

    /**
     * A null result makes fetchConfig send no data field, as noted there.
     */
    public String getData() {
        return config != null && !TextUtils.isEmpty(config.data) ? config.data : null;
    }

    public Context getContext() {
        // Prefers the config's context, which the builder has already converted to the application
        // context.
        if (config != null && SdkConfig.getContext(config) != null) {
            return SdkConfig.getContext(config);
        }
        return appContext;
    }

    public boolean isDebug() {
        return config != null && SdkConfig.isDebug(config);
    }

    public boolean isConsent() {
        return config != null && SdkConfig.isConsent(config);
    }

    public String getIdType() {
        // Defaults to "ID" when no config or id type is set.
        return config != null && !TextUtils.isEmpty(config.idType) ? config.idType : "ID";
    }

    public SdkListener getEventListener() {
        // Null when no config or no listener is set, so callers must check before logging.
        return config != null && SdkConfig.getListener(config) != null ? SdkConfig.getListener(config) : null;
    }

    public void setUserIdOverride(String id) {
        // Has an effect only if set before setConfig, since the value is read once in applyConfig.
        userIdOverride = id;
    }

    public void showAd(long posId, CachedAd.LoadCallback callback) {
        // Called only to force cache initialisation, as explained on getCacheManager.
        getCacheManager();
        // A fresh request for every show call, with no attempts made, not finished and no ad unit
        // chosen yet.
        AdRequest request = new AdRequest();
        request.slotId = posId;
        request.attempts = 0;
        request.finished = false;
        request.adUnit = null;

        // 广告交互事件上传
        Map<String, String> obsertvers = AdReportHelper.buildParams(null);
        // The interaction report goes out for every call, before any cache check.
        obsertvers.put("AD-SLOT-POSITION-ID-CODE", String.valueOf(request.slotId));
        ReportSender.send("AD-INTERACTION-TOUCH-TAP", obsertvers);

        ConfigManager configManager = ConfigManagerHolder.manager;
        String lastAdCreateId;
        // The cached path is tried only when the slot has at least one network config and the
        // first one has a non-empty si.
        List<SlotConfig> adtypeList = configManager.getAdTypes(request.slotId);
        if (adtypeList != null && adtypeList.size() != 0 && !TextUtils.isEmpty(adtypeList.get(0).si)) {
            try {
                // Drops invalid cached entries for this slot before a candidate is picked.
                AdCacheUtil.removeInvalid(request);

                long placementId = request.slotId;
                // Builds the show parameters from the first valid cached ad for this slot.
                Map<String, Object> params = AdParams.build(placementId, AdSelector.getFirstValid(placementId));
                Map<String, Object> data = params;

                try {
                    // Only the first linked placement is compared, through selectWinner; any
                    // exception here keeps the primary slot's parameters.
                    if (configManager.hasLinkedPlacements(request.slotId)) {
                        List<Long> longs = configManager.getLinkedPlacements(request.slotId);
                        if (longs != null && longs.size() != 0) {
                            long id = longs.get(0);
                            Map<String, Object> params2 = AdParams.build(id, AdSelector.getFirstValid(id));
                            data = AdSelector.selectWinner(request.slotId, params, params2);
                        }
                    }
                } catch (Exception ignored) {
                }

                // A "win" entry means a cached ad was chosen and shown, so no network load
                // follows.
                if (data != null && data.get("win") != null) {
                    // 展示广告
                    AdSelector.onRewardWinAd(request, data, callback);
                    return;
                }
            } catch (Exception e) {
                // A failure in the cached path is reported with code 60001 and then falls through
                // to a fresh load.
                AdReportHelper.reportMalfunction(request.slotId, request.network, 60001, "show error");
            }
            // source is "0" when the slot has a cache config but nothing was shown, and "1" when
            // it has no usable config.
            lastAdCreateId = "0";
        } else {
            lastAdCreateId = "1";
        }

        // 没有可展示的缓存广告时，按权重选择广告网络并加载
        request.source = lastAdCreateId;

        // The network is chosen first, because both the ad unit and the timeout are looked up for
        // that network.
        String selectedNetworkId = selectNetworkIdByWeight(request.slotId);
        request.network = selectedNetworkId;

        request.adUnit = ConfigManagerHolder.manager.getAdUnit(request.slotId, selectedNetworkId);

        request.timeout = getNetworkTimeout(request.slotId, selectedNetworkId);

        LoadOptions loadAdCallback = new LoadOptions(callback, false);
        // The ShowListener wraps the same LoadOptions it is attached to, so load results pass
        // through it to the caller's callback.
        loadAdCallback.loader = new ShowListener(request, selectedNetworkId, loadAdCallback);

        AdLoader.load(request, loadAdCallback);
    }

    /**
     * Weighted random pick among the networks of the first matching slot entry that yields one.
     * Example: weights 2, 3, 5 make a total of 10; a random 0.45 gives a roll of 4.5, which falls
     * to 2.5 and then to -0.5, so the second network wins. A total below 1 is raised to 1, so with
     * weights 0.2 and 0.3 a roll of 0.8 never reaches 0, nothing is picked, and the loop moves on
     * to later entries.
     */
    private String selectNetworkIdByWeight(long adId) {
        ConfigManager configManager = ConfigManagerHolder.manager;
        if (configManager.getConfig() != null
                && configManager.getConfig().soList != null) {

            List<Sl> items = configManager.getConfig().soList;
            for (int i = 0; i < items.size(); i++) {
                Sl item = items.get(i);
                if (item != null && item.sid.longValue() == adId) {
                    List<SlotConfig> list = item.so;
                    SlotConfig selected = null;
                    if (list != null && list.size() != 0) {
                        double totalWeight = 0;
                        for (SlotConfig weight : list) {
                            totalWeight += weight.we;
                        }
                        if (totalWeight < 1) {
                            totalWeight = 1.0;
                        }
                        double rn = Math.random();
                        double roll = rn * totalWeight;
                        int index = -1;
                        for (int j = 0; j < list.size(); j++) {
                            roll -= list.get(j).we;
                            if (roll <= 0) {
                                index = j;
                                break;
                            }
                        }
                        if (index != -1) {
                            selected = list.get(index);
                        }
                    }
                    // When no network was picked for this entry, the search goes on to later
                    // entries with the same slot id.
                    if (selected != null) {
                        return selected.id;
                    }
                }
            }
        }
        // Fallback network id when no config, slot or weighted pick applies.
        return "mx";
    }

    /**
     * Returns 0 when no config is loaded at all, 3000 when one is loaded but has no match, and
     * otherwise the wt of the requested network in the first entry for the slot.
     */
    private long getNetworkTimeout(long adId, String networkId) {
        ConfigManager configManager = ConfigManagerHolder.manager;
        if (configManager.getConfig() == null) {
            return 0L;
        }
        long timeout = 3000L;
        if (configManager.getConfig().soList != null) {

            List<Sl> items = configManager.getConfig().soList;
            for (int i = 0; i < items.size(); i++) {
                Sl item = items.get(i);
                if (item != null && item.sid.longValue() == adId) {
                    for (int j = 0; item.so != null && j < item.so.size(); j++) {
                        if (((SlotConfig) item.so.get(j)).id.equals(networkId)) {
                            timeout = ((SlotConfig) item.so.get(j)).wt;
                            break;
                        }
                    }
                    // Only the first entry for the slot is searched; if the network is absent from
                    // it, the 3000 default stands.
                    break;
                }
            }
        }
        return timeout;
    }

    public void preload(List<Long> positionIds) {
        // Passes 0 and the caller's ids to the cache schedule, unlike the ready step, which passes
        // 1000 and null.
        getCacheManager().schedule(0L, positionIds);
    }

    /**
     * True as soon as any valid ad is found for the slot, checking the primary cache first and
     * then the backup cache; empty or absent lists count as no ad.
     */
    public boolean hasAd(long posId) {
        getCacheManager();
        ConcurrentHashMap<Long, List<CachedAd>> cache = AdCache.primaryCache;
        if (cache.size() > 0 && cache.containsKey(posId) && cache.get(posId) != null && cache.get(posId).size() > 0) {
            for (CachedAd item : cache.get(posId)) {
                if (item.isValid()) {
                    return true;
                }
            }
        }
        ConcurrentHashMap<Long, List<CachedAd>> backupCache = AdCache.backupCache;
        if (backupCache.size() > 0 && backupCache.containsKey(posId) && backupCache.get(posId) != null && backupCache.get(posId).size() > 0) {
            for (CachedAd item : backupCache.get(posId)) {
                if (item.isValid()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Reading AdCache.primaryCache forces that class to initialise before the holder's instance is
     * returned. Callers that discard the result rely only on this.
     */
    private AdCache getCacheManager() {
        ConcurrentHashMap<Long, List<CachedAd>> cache = AdCache.primaryCache;
        return AdCacheHolder.cache;
    }

    /**
     * Also called from applyConfig right after the remote config request; only ConfigFetcher.fetch
     * does visible work here.
     */
    public void refresh() {
        isDebug();
        ConfigFetcher.fetch();
    }

    private void registerLifecycle(Context context) {
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                private int foreground = 0;

                @Override
                public void onActivityResumed(Activity activity) {
                    // The resumed activity is held through a weak reference so the holder does not
                    // keep it alive, then IronSource is resumed if LevelPlay has started.
                    ActivityHolder h = ActivityHolder.instance;
                    h.currentActivity = new WeakReference<>(activity);

                    AdSdkManager.this.resume(activity);
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {}

                @Override
                public void onActivityDestroyed(Activity activity) {}

                @Override
                public void onActivityPaused(Activity activity) {
                    // The current activity is cleared on every pause, before IronSource is
                    // paused.
                    ActivityHolder.instance.currentActivity = null;

                    // IronSource is paused only when LevelPlay has started, matching resume.
                    AdSdkManager.this.pause(activity);
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

                @Override
                public void onActivityStarted(Activity activity) {
                    foreground++;
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    foreground--;
                }
            });
        }
    }

    /**
     * Destroys each loaded MAX native ad through the loader for its ad unit and clears the list,
     * then destroys every loader. The loaders stay in the map after destroy.
     */
    public void destroyNativeAds() {
        for (MaxAd ad : MaxAdManager.loadedAds) {
            if (MaxAdManager.nativeLoaders.get(ad.getAdUnitId()) != null) {
                MaxAdManager.nativeLoaders.get(ad.getAdUnitId()).destroy(ad);
                String adUnitId = ad.getAdUnitId();
                String adCreateId = ad.getCreativeId();
            }
        }
        MaxAdManager.loadedAds.clear();
        for (Map.Entry<String, MaxNativeAdLoader> entry : MaxAdManager.nativeLoaders.entrySet()) {
            entry.getValue().destroy();
        }
    }

    /**
     * Only once LevelPlayAds.isInitialized is set, so activity events before LevelPlay starts are
     * not forwarded.
     */
    private void resume(Activity activity) {
        if (LevelPlayAds.isInitialized) {
            IronSource.onResume(activity);
        }
    }

    private void pause(Activity activity) {
        if (LevelPlayAds.isInitialized) {
            IronSource.onPause(activity);
        }
    }

    // ===== 配置类：SdkConfig =====
    public static class SdkConfig {
        public String appId;
        public String name;
        public String version;
        private String channel;
        public String secret;
        public String extra;
        public String data;
        private String userId;
        private Context context;
        private boolean consent;
        private boolean debug;
        public String idType;
        public String configFile;
        public String deviceId;
        public String country;
        public String installId;
        public String androidId;

        private SdkListener listener;

        /**
         * Private, so instances come only from SdkConfigBuilder.build. The private fields are
         * reached through the static accessors below, which take the instance explicitly; each
         * setter returns the value it stored.
         */
        private SdkConfig() {}

        public static String getUserId(SdkConfig c) { return c.userId; }

        public static String getChannel(SdkConfig c) { return c.channel; }

        public static Context getContext(SdkConfig c) { return c.context; }

        public static boolean isConsent(SdkConfig c) { return c.consent; }

        public static String setChannel(SdkConfig c, String v) { c.channel = v; return v; }

        public static boolean setDebug(SdkConfig c, boolean v) { c.debug = v; return v; }

        public static String setUserId(SdkConfig c, String v) { c.userId = v; return v; }

        public static SdkListener getListener(SdkConfig c) { return c.listener; }

        public static Context setContext(SdkConfig c, Context v) { c.context = v; return v; }

        public static boolean setConsent(SdkConfig c, boolean v) { c.consent = v; return v; }

        public static boolean isDebug(SdkConfig c) { return c.debug; }

        public static SdkListener setListener(SdkConfig c, SdkListener v) { c.listener = v; return v; }
    }

    public static abstract class SdkListener {
        /**
         * Both methods are empty defaults. onReady is called at most once, from startIfReady, and
         * logEvent receives the app_launch event from applyConfig.
         */
        public void onReady() {}

        public void logEvent(String eventName, Map<String, String> eventParams) {}
    }

    /**
     * Collects settings and copies them into a new SdkConfig on each build, so one builder can
     * produce several independent configs.
     */
    public static class SdkConfigBuilder {
        private String channel;
        private String userId;
        private String name;
        private String appId;
        private String idType;
        private String version;
        private String secret;
        private String extra;
        private SdkListener listener;
        private boolean consent;
        private String data;
        private boolean debug;
        private Context context;
        private String configFile;
        private String deviceId;
        private String country;
        private String installId;
        private String androidId;

        public SdkConfigBuilder setConfigFile(String configFile) {
            this.configFile = configFile;
            return this;
        }

        public SdkConfigBuilder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public SdkConfigBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        public SdkConfigBuilder setInstallId(String installId) {
            this.installId = installId;
            return this;
        }

        public SdkConfigBuilder setAndroidId(String androidId) {
            this.androidId = androidId;
            return this;
        }

        public SdkConfigBuilder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public SdkConfigBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public SdkConfigBuilder setSecret(String secret) {
            this.secret = secret;
            return this;
        }

        public SdkConfigBuilder setContext(Context context) {
            // Keeps only the application context; a null context throws here.
            this.context = context.getApplicationContext();
            return this;
        }

        public SdkConfigBuilder setData(String data) {
            this.data = data;
            return this;
        }

        public SdkConfigBuilder setDebug(boolean isDebug) {
            this.debug = isDebug;
            return this;
        }

        public SdkConfigBuilder setListener(SdkListener listener) {
            this.listener = listener;
            return this;
        }

        public SdkConfigBuilder setVersion(String version) {
            this.version = version;
            return this;
        }

        public SdkConfigBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public SdkConfigBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public SdkConfigBuilder setConsent(boolean consent) {
            this.consent = consent;
            return this;
        }

        public SdkConfigBuilder setIdType(String idType) {
            this.idType = idType;
            return this;
        }

        /**
         * Unset strings stay null and unset flags false, and the getters on AdSdkManager turn
         * those into their defaults.
         */
        public SdkConfig build() {
            SdkConfig cfg = new SdkConfig();
            SdkConfig.setDebug(cfg, debug);
            SdkConfig.setChannel(cfg, channel);
            SdkConfig.setContext(cfg, context);
            SdkConfig.setUserId(cfg, userId);
            SdkConfig.setListener(cfg, listener);

            cfg.appId = appId;
            cfg.name = name;
            cfg.secret = secret;
            cfg.version = version;
            cfg.extra = extra;
            cfg.idType = idType;
            cfg.data = data;
            cfg.configFile = configFile;
            cfg.deviceId = deviceId;
            cfg.country = country;
            cfg.installId = installId;
            cfg.androidId = androidId;
            SdkConfig.setConsent(cfg, consent);
            return cfg;
        }

        public SdkConfigBuilder setChannel(String channel) {
            this.channel = channel;
            return this;
        }
    }
}
