/*
 * Loads and shows rewarded ads through AdManager and reports each step as analytics events.
 * showRewardAd and showCompensation each load one slot, attach an interaction listener to the
 * loaded AdAdapter, then show it on ActivityTracker's current activity, turning ad outcomes into
 * OnRewardAdListener calls. In showRewardAd an impression also feeds reportAdRevenue and
 * trackAdImpression, and the latter keeps a running revenue total in SharedPreferences. A single
 * shared instance comes from getInstance. Constructing it opens those preferences, so the
 * application context must already be available.
 */
package com.Free.Drama.common.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.Free.Drama.SplashActivity;
import com.Free.Drama.app.MineApplication;
import com.Free.Drama.ba.LoHelper;
import com.Free.Drama.ba.record.base.RecordConfig;
import com.Free.Drama.ba.record.base.SdkManager;
import com.Free.Drama.ba.record.base.SystemUtils;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.adkit.core.AdAdapter;
import com.adkit.core.AdManager;
import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torlerel.drama.common.Utils.DeviceIdHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class RewardAdHelper {

    /**
     * Slot loaded by showRewardAd when isForce is false.
     */
    private long normalSlotId = 9522100;

    /**
     * Slot loaded by showRewardAd when isForce is true.
     */
    private long forceSlotId = 9526100;

    private long slotIdA = 9524000;

    private long slotIdB = 9524001;

    /**
     * The only slot passed to AdManager.preload, in preloadCompensation.
     */
    private long preloadSlotId = 9524002;// 预加载

    /**
     * Slot id of the latest showRewardAd call. Each call's callbacks use the id captured when
     * its load starts.
     */
    private long currentSlotId = 9522100;

    /**
     * Slot loaded by every showCompensation call.
     */
    private long compensationSlotId = 9523100;

    /**
     * onRewarded receives the adapter that was shown. onError covers a load failure, a show
     * failure and, in showRewardAd only, a close without reward verification.
     */
    public interface OnRewardAdListener {
        /**
         * 成功
         *
         * @param iAdAdapter 广告适配器
         */
        void onRewarded(AdAdapter iAdAdapter);

        /**
         * 失败
         */
        void onError();
    }

    private static RewardAdHelper instance;

    /**
     * Created on the first call and reused afterwards. Creation runs the instance initializer at
     * the end of the class, which opens the preferences file.
     */
    public static RewardAdHelper getInstance() {
        if (instance == null) {
            instance = new RewardAdHelper();
        }
        return instance;
    }

    /**
     * 预加载广告
     */
    public void preloadCompensation() {
        // Wrapped in a list because AdManager.preload takes slot ids in bulk.
        List<Long> slotIds = new ArrayList<>();
        slotIds.add(preloadSlotId);
        AdManager.getInstance().preload(slotIds);
    }

    /**
     * 显示补偿广告
     */
    public void showCompensation(OnRewardAdListener listener, SimpleCallBack callBack, String cType) {
        // Copied to a local so the anonymous listeners below capture one fixed value.
        long slotId = compensationSlotId;

        Map<String, String> map = new HashMap<>();
        map.put("slot_id", slotId + "");
        map.put("c_type", cType);
        // Logged before loading starts, so this event fires even when the load later fails.
        EventLogger.trackEvent("BEGIN-DISPLAY-COMPENSATION-OFFER", map);

        AdManager.getInstance().load(slotId, new AdAdapter.AdLoadListener() {
            @Override
            public void onError(int code, String msg) {
                Map<String, String> map = new HashMap<>();
                map.put("msg", msg);
                map.put("code", code + "");
                map.put("c_type", cType);
                map.put("slot_id", slotId + "");
                // A load failure is logged with its code and message and reported through
                // listener.onError; no ad is shown.
                EventLogger.trackEvent("BEGIN-COMPENSATION-MALFUNCTION-FAIL", map);

                if (listener != null)
                    listener.onError();
            }

            @Override
            public void onAdLoaded(AdAdapter iAdAdapter) {
                Map<String, String> map = new HashMap<>();
                map.put("source", iAdAdapter.source());
                map.put("slot_id", slotId + "");
                map.put("c_type", cType);
                EventLogger.trackEvent("BEGIN-WATCH-MEDIA-LOADING-START", map);

                // The interaction listener is attached before show so that callbacks fired during
                // showing are received.
                iAdAdapter.setAdListener(new AdAdapter.AdInteractionListener() {
                    @Override
                    public void onRewardVerify(boolean z, int i, String msg) {

                    }

                    @Override
                    public void onShowFail(int code, String msg) {
                        Map<String, String> map = new HashMap<>();
                        map.put("msg", msg);
                        map.put("code", code + "");
                        map.put("c_type", cType);
                        EventLogger.trackEvent("BEGIN-COMPENSATION-MALFUNCTION-FAIL", map);

                        if (listener != null)
                            listener.onError();
                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onAdClose() {
                        Map<String, String> map = new HashMap<>();
                        map.put("slot_id", slotId + "");
                        map.put("c_type", cType);
                        EventLogger.trackEvent("BEGIN-WATCH-MEDIA-TERMINATE-EXIT", map);

                        // On this path closing always counts as rewarded; no reward verification
                        // is checked, unlike in showRewardAd.
                        if (listener != null)
                            listener.onRewarded(iAdAdapter);
                    }

                    @Override
                    public void onAdShow() {
                        Map<String, String> map = new HashMap<>();
                        map.put("scence_ad_click", "app");
                        map.put("source", iAdAdapter.source());
                        map.put("ad_cpm", iAdAdapter.getCpm() + "");
                        map.put("slot_id", slotId + "");
                        map.put("c_type", cType);
                        EventLogger.trackEvent("BEGIN-WATCH-MEDIA-VISIBLE-SHOW", map);

                        // callBack learns that the ad became visible, separately from the reward
                        // outcome that listener gets on close.
                        if (callBack != null) callBack.onSuccess(true);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Map<String, String> map = new HashMap<>();
                        map.put("slot_id", slotId + "");
                        map.put("c_type", cType);
                        EventLogger.trackEvent("b_look_video_onadclick", map);
                    }

                    @Override
                    public void onVideoComplete() {

                    }
                });

                // 冷启动时，若当前页面已不是启动页则不再展示
                if ("cold".equals(cType)) {
                    try {
                        // If the user has already left the splash screen, the loaded ad is
                        // dropped. The timeout event reuses the load event's map (source, slot_id,
                        // c_type), and the method returns without calling listener or callBack.
                        if (!(ActivityTracker.getInstance().getActivity() instanceof SplashActivity)) {
                            EventLogger.trackEvent("b_splash_cold_ad_timeout", map);
                            return;
                        }
                    } catch (Exception e) {
                        // If the current activity cannot be checked, the error is printed and the
                        // ad is still shown.
                        e.printStackTrace();
                    }
                }

                // The ad is shown on whichever activity ActivityTracker reports when loading
                // finishes.
                iAdAdapter.show(ActivityTracker.getInstance().getActivity(), null);
            }
        });
    }

    /**
     * 展示广告
     */
    public void showRewardAd(OnRewardAdListener listener, String spCode, boolean isForce) {
        // Reset to the normal slot on every call, so an earlier force call does not carry over.
        currentSlotId = normalSlotId;
        if (isForce) {
            currentSlotId = forceSlotId;
            // Only force requests call LoHelper.reportCore.
            LoHelper.reportCore(MineApplication.getAppContext());
        }
        if (!TextUtils.isEmpty(spCode))
            ToastUtils.show(MineApplication.getAppContext(), spCode, android.widget.Toast.LENGTH_SHORT);

        // A missing country code is sent as an empty string rather than null.
        DeviceIdHelper.queryDeviceIds(MineApplication.getAppContext(), ChannelUtils.getChannel(MineApplication.getAppContext()), SystemUtils.getDeviceId(), TextUtils.isEmpty(IpRegionHelper.countryCode) ? "" : IpRegionHelper.countryCode);

        Map<String, String> map = new HashMap<>();
        final long slotId = currentSlotId;
        map.put("slot_id", slotId + "");
        // Same begin event name as showCompensation, but without a c_type entry.
        EventLogger.trackEvent("BEGIN-DISPLAY-COMPENSATION-OFFER", map);

        AdManager.getInstance().load(slotId, new AdAdapter.AdLoadListener() {
            @Override
            public void onAdLoaded(AdAdapter iAdAdapter) {
                Map<String, String> map = new HashMap<>();
                map.put("source", iAdAdapter.source());
                map.put("slot_id", slotId + "");
                EventLogger.trackEvent("BEGIN-WATCH-MEDIA-LOADING-START", map);

                iAdAdapter.setAdListener(new AdAdapter.AdInteractionListener() {
                    // Per-ad flag, false until onRewardVerify reports a reward. Each load creates
                    // a new listener, so the flag never carries over between ads.
                    private boolean rewardVerified;

                    @Override
                    public void onRewardVerify(boolean z, int i, String s) {
                        // The last reported value wins, so a later false clears an earlier true.
                        rewardVerified = z;
                    }

                    @Override
                    public void onShowFail(int code, String msg) {
                        Map<String, String> map = new HashMap<>();
                        map.put("msg", msg);
                        map.put("code", code + "");
                        EventLogger.trackEvent("BEGIN-COMPENSATION-MALFUNCTION-FAIL", map);

                        if (listener != null)
                            listener.onError();
                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onAdClose() {
                        if (listener != null) {
                            // Force requests reward on close regardless. Otherwise onRewardVerify
                            // must have passed true first, so closing before verification yields
                            // onError.
                            if (isForce || rewardVerified)
                                listener.onRewarded(iAdAdapter);
                            else
                                listener.onError();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        Map<String, String> map = new HashMap<>();
                        map.put("scence_ad_click", "app");
                        map.put("source", iAdAdapter.source());
                        map.put("slot_id", slotId + "");
                        EventLogger.trackEvent("BEGIN-WATCH-MEDIA-VISIBLE-SHOW", map);

                        // Revenue and impression reporting run on every impression of this path;
                        // showCompensation does neither.
                        reportAdRevenue(iAdAdapter, isForce);
                        trackAdImpression(iAdAdapter, isForce);
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }
                });

                // Same show call as the compensation path, but with no splash-screen check.
                iAdAdapter.show(ActivityTracker.getInstance().getActivity(), null);
            }

            @Override
            public void onError(int code, String msg) {
                Map<String, String> map = new HashMap<>();
                map.put("msg", msg);
                map.put("code", code + "");
                EventLogger.trackEvent("BEGIN-COMPENSATION-MALFUNCTION-FAIL", map);

                if (listener != null)
                    listener.onError();
            }
        });
    }

    private String toStringValue(Object value) {
        // Null becomes an empty string and other non-String values go through String.valueOf, so a
        // JSONObject.NULL value becomes the text null.
        if (value == null) {
            return "";
        } else if (value instanceof String) {
            return (String) value;
        }
        return String.valueOf(value);
    }

    private Map<String, String> jsonToMap(JSONObject jsonObject) {
        Map<String, String> map = new HashMap<>();
        // Each top-level key becomes one map entry; nested objects or arrays are turned into their
        // JSON text by toStringValue.
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            map.put(key, toStringValue(jsonObject.opt(key)));
        }
        return map;
    }

    private void reportAdRevenue(AdAdapter iAdAdapter, boolean isForce) {
        // When the region code is US, revenue reporting is skipped entirely.
        if (Objects.equals(IpRegionHelper.countryCode, "US")) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        String countryCode = "";
        double bidPrice = 0;
        try {
            countryCode = AppLovinSdk.getInstance(MineApplication.getAppContext()).getConfiguration().getCountryCode();
            // CPM is per thousand impressions, so dividing by 1000 gives revenue for one
            // impression; a CPM of 5.0 reports 0.005.
            bidPrice = iAdAdapter.getCpm() / 1000.00;
            jsonObject.put("revenue", bidPrice);
            jsonObject.put("country_code", countryCode);
            // Extras values are cast to String. Any failure in this block, such as null extras or
            // a non-String value, stops filling the object, but whatever was already put is still
            // sent below.
            jsonObject.put("network_name", (String) iAdAdapter.getExtras().get("dsp"));
            jsonObject.put("ad_unit_id", (String) iAdAdapter.getExtras().get("unit_id"));
            jsonObject.put("ad_format", isForce ? "Interstitial" : "Rewarded");
            jsonObject.put("placement", "");
            jsonObject.put("network_placement", (String) iAdAdapter.getExtras().get("placement_id"));
            jsonObject.put("device_ad_mediation_platform", "applovin_max_sdk");
        } catch (Exception e) {

        }
        // Called even when the block above failed, so the object may be partial or empty.
        PAGSdk.setAdRevenue(jsonObject);
    }

    private void trackAdImpression(AdAdapter iAdAdapter, boolean isForce) {
        try {
            // Without Firebase ready, nothing is logged to Firebase and the running total stays
            // unchanged.
            if (!SdkManager.getInstance().isFirebaseInitialized()) {
                EventLogger.trackEvent("is_init_firebase_false", null);
                return;
            }
            EventLogger.trackEvent("is_init_firebase_true", null);

            // Revenue for this impression by the same CPM/1000 rule as reportAdRevenue; it is kept
            // for the running total below.
            Double dValue = iAdAdapter.getCpm() / 1000.00;
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(MineApplication.getAppContext());
            Bundle params = new Bundle();
            params.putString("ad_platform", "appLovin");
            try {
                if (!isForce) {
                    params.putString("ad_format", "Rewarded");
                } else {
                    params.putString("ad_format", "Interstitial");
                }
            } catch (Exception e) {

            }
            String adUnitName = "";
            String adSource = "";
            try {
                // Missing extras or keys leave empty strings, and a failed cast falls back to an
                // empty adSource.
                if (iAdAdapter.getExtras() == null) {
                    adSource = "";
                } else {
                    if (iAdAdapter.getExtras().get("unit_id") != null) {
                        adUnitName = (String) iAdAdapter.getExtras().get("unit_id");
                    } else {
                        adUnitName = "";
                    }
                    if (iAdAdapter.getExtras().get("source") != null) {
                        adSource = (String) iAdAdapter.getExtras().get("source");
                    } else {
                        adSource = "";
                    }
                }
            } catch (Exception e) {
                adSource = "";
            }
            params.putString("ad_unit_name", adUnitName);
            params.putString("ad_source", adSource);
            params.putDouble("value", iAdAdapter.getCpm() / 1000.00);
            params.putString("currency", "USD");
            // Both events are logged with the same bundle.
            mFirebaseAnalytics.logEvent("ad_impression", params);
            mFirebaseAnalytics.logEvent("Ad_Impression_Revenue", params);
            // 累计收益达到 0.01 后上报并清零
            float total = preferences.getFloat("TaichiTroasCache", 0);
            // The double is added into a float, so the running total has float precision. With a
            // CPM of 4.0 each impression adds 0.004, and the third impression brings the total to
            // about 0.012, which is logged and reset.
            total+=dValue;
            if (total>=0.01000){
                Bundle paramsTOAS = new Bundle();
                // The threshold event reports the whole accumulated total, not just this
                // impression's share.
                paramsTOAS.putDouble("value",total);
                paramsTOAS.putString("currency","USD");
                mFirebaseAnalytics.logEvent("Total_Ads_Revenue_001", paramsTOAS);
                editor.putFloat("TaichiTroasCache", 0);
            }else{
                editor.putFloat("TaichiTroasCache", total);
            }
            // commit writes synchronously. An exception earlier in the method skips it and leaves
            // the stored total as it was.
            editor.commit();
        } catch (Exception e) {

        }
    }

    /**
     * The preferences file carries the same name as its only key and is opened once per instance
     * in the initializer below.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    {
        // Runs during construction, before any method, and needs MineApplication's context. The
        // single editor is reused by every trackAdImpression call.
        preferences = MineApplication.getAppContext().getSharedPreferences("TaichiTroasCache", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
