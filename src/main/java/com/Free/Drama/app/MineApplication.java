package com.Free.Drama.app;

import android.app.Application;
import android.content.Context;

import com.Free.Drama.common.Utils.PrefsHelper;

/**
 * The Application: holds the process-wide context that the static helpers read.
 */
public class MineApplication extends Application {

    private static MineApplication instance;

    public static MineApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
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
