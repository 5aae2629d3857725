package com.Free.Drama.app;

import android.app.Application;
import android.content.Context;

/**
 * The Application named in the manifest. So far it only keeps itself for getContext().
 */
public class MineApplication extends Application {
    private static MineApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }
}
