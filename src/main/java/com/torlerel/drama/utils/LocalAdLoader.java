/*
 * Starts the ad SDK from the local config file. It builds a config from app, user and device
 * details and gives the SDK a listener that passes readiness to the caller and routes SDK events
 * to EventLogger. It then initialises the SDK with the Application. The public isLoading flag
 * stops repeat runs.
 */
package com.torlerel.drama.utils;

import android.app.Activity;

import com.Free.Drama.app.MineApplication;
import com.Free.Drama.BuildConfig;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.common.Utils.ChannelUtils;
import com.Free.Drama.ba.record.base.SystemUtils;
import com.Free.Drama.common.Utils.IpRegionHelper;
import com.Free.Drama.giutil.ApiConfig;
import com.meltanex.transequatorially.AdSdkManager;

import java.util.Map;
import java.util.Properties;

/**
 * 广告 SDK 初始化
 * 使用本地配置文件 ad_local.txt，只执行一次
 */
public class LocalAdLoader {
    public static boolean isInitialized;
    public static boolean isLoading;

    /**
     * 初始化广告 SDK
     */
    public static void loadLocalAd(Activity mActivity, AdSdkManager.SdkListener listener) {
        // Once set, later calls return at once, so a second caller's listener is not registered.
        if (isLoading) return;
        isLoading = true;

        AdSdkManager.SdkListener sdkCallback = new AdSdkManager.SdkListener(){
            @Override
            public void onReady() {
                // The caller's listener may be null; readiness is then dropped.
                if (listener != null) listener.onReady();
            }

            @Override
            public void logEvent(String type, Map<String, String> muts) {
                Properties props = new Properties();
                for (Map.Entry<String, String> entry : muts.entrySet()){
                    // Null values become empty strings in props, while the map passed on below
                    // keeps them as they are.
                    String value = entry.getValue()!=null ? entry.getValue() : "";
                    props.setProperty(entry.getKey(), value);
                }
                // Events are forwarded to RecordManager as the original map. An event that carries
                // its own type keeps it (app_launch: 1, core); the others are ad events.
                if ("1".equals(muts.get("REDIRECTION-CATEGORY-TYPE-KIND"))) EventLogger.trackCoreEvent(type, muts, true);
                else EventLogger.trackEvent(type, muts);
            }

        };

        // Each value, such as user id and country, is read once here. The device id fills both
        // device and install id, and the app id is a path under ApiConfig.baseUrl.
        AdSdkManager.SdkConfig rinterstitialBack = new AdSdkManager.SdkConfigBuilder().setDebug(false)
                .setContext(mActivity).setAppId(ApiConfig.baseUrl + "/oversea_nconf/m_config").setConfigFile("ad_local.txt")
                .setListener(sdkCallback).setVersion(BuildConfig.VERSION_NAME)
                .setChannel(ChannelUtils.getChannel(mActivity)).setUserId(UserAccountManager.getInstance().getUserId())
                .setDeviceId(SystemUtils.getDeviceId()).setCountry(IpRegionHelper.countryCode)
                .setInstallId(SystemUtils.getDeviceId())
                .setAndroidId(SystemUtils.getAndroidId()).build();
        // init receives the Application, while the config above keeps the Activity as its context.
        AdSdkManager.init(mActivity.getApplication());
        AdSdkManager.setConfig(rinterstitialBack);
    }
}
