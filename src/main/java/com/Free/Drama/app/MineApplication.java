package com.Free.Drama.app;

import android.app.Application;
import android.content.Context;

import com.Free.Drama.common.Utils.PrefsHelper;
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
    }
}
