// TEMPORARY COMPILE SHIM, never to be merged into main: the public surface of the in-tree
// com/meltanex/transequatorially/AdSdkManager, so app code can compile while the ad SDK is being joined.
package com.meltanex.transequatorially;

import android.content.Context;
import com.ads.core.CachedAd;
import java.util.List;
import java.util.Map;

public class AdSdkManager {
    private static AdSdkManager instance;
    public static AdSdkManager getInstance() { if (instance == null) instance = new AdSdkManager(); return instance; }
    public static void init(Context context) {}
    public static void setConfig(SdkConfig cfg) {}
    public String getSdkVersion() { return "5.7.3"; }
    public String getAppId() { return null; }
    public String getChannel() { return null; }
    public String getCountry() { return null; }
    public String getDeviceId() { return null; }
    public Context getContext() { return null; }
    public void showAd(long posId, CachedAd.LoadCallback callback) {}
    public void preload(List<Long> positionIds) {}
    public boolean hasAd(long posId) { return false; }
    public void refresh() {}
    public void destroyNativeAds() {}
    public void setUserIdOverride(String id) {}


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
         * Private, so instances come only from SdkConfigBuilder.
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
        public void onReady() {}

        public void logEvent(String eventName, Map<String, String> eventParams) {}
    }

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

        /**
         * The context must not be null. Only its application context is stored.
         */
        public SdkConfigBuilder setContext(Context context) {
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
         * Fields never set stay null, and the flags stay false.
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
