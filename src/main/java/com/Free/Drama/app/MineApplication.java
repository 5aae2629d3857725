package com.Free.Drama.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.Free.Drama.AesUtil;
import com.Free.Drama.BuildConfig;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.ba.LoHelper;
import com.Free.Drama.ba.record.base.CrashReporter;
import com.Free.Drama.ba.record.base.SystemUtils;
import com.Free.Drama.common.Utils.ActivityTracker;
import com.Free.Drama.common.Utils.ChannelUtils;
import com.Free.Drama.common.Utils.PrefsHelper;
import com.Free.Drama.common.refit.ConfigInterface;
import com.Free.Drama.common.refit.RetrofitHttpManager;
import com.Free.Drama.utils.ReportTimer;
import com.danikula.videocache.HttpProxyCacheServer;

/**
 * The Application: holds the process-wide context that the static helpers read.
 */
public class MineApplication extends Application {

    private static MineApplication instance;
    private static HttpProxyCacheServer proxy;

    public static MineApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * The video cache the players read episodes through, made on first use.
     */
    public static synchronized HttpProxyCacheServer getProxy() {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(getAppContext());
        }
        return proxy;
    }

    public String getProxyUrl(String url) {
        return getProxy().getProxyUrl(url);
    }

    /**
     * Called by IpRegionHelper each time it sets countryCode. Whatever follows the country reads
     * IpRegionHelper.countryCode itself, so there is nothing to refresh here.
     */
    public static void onCountryChanged() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PrefsHelper.init(this);
        // Request and answer bodies are encrypted from here on (AesUtil passes them through until then).
        AesUtil.getInstance().setContext(this);
        CrashReporter.getInstance().init(this);
        SystemUtils.init();
        // The log service: events, the SDK config (its interval drives the periodic core report) and attribution.
        LoHelper.init(this, new LoHelper.CBuilder().setDebug(BuildConfig.DEBUG).setChannel(ChannelUtils.getChannel(this))
                .setSdkversion(BuildConfig.VERSION_NAME).setALoggerListener((attribution, trackingId, seconds) -> ReportTimer.setIntervalSeconds(seconds)));
        ReportTimer.start(this);
        // The account values that every request carries in its common parameters.
        RetrofitHttpManager.init(new ConfigInterface() {
            @Override
            public String getYId() {
                return UserAccountManager.getInstance().getYid();
            }

            @Override
            public String getUserId() {
                return UserAccountManager.getInstance().getUserId();
            }
        });
        // The Activity in front, which ads are shown over.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityTracker.getInstance().setActivity(activity);
                ReportTimer.setInForeground(true);
                LoHelper.onResume();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                ReportTimer.setInForeground(false);
                LoHelper.onPause();
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (ActivityTracker.getInstance().getActivity() == activity) {
                    ActivityTracker.getInstance().setActivity(null);
                }
            }
        });
    }
}
