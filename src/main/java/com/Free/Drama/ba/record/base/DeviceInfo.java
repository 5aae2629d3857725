package com.Free.Drama.ba.record.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.Free.Drama.app.MineApplication;

import java.util.Locale;
import java.util.UUID;

/**
 * Device values for the request common params (l_params) and the signature. IMEI, MAC, OAID and
 * the serial are not readable by an app on current Android, so they are "".
 */
public class DeviceInfo {
    private static final String sessionId = UUID.randomUUID().toString();

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }

    public static String getAndroidId() {
        Context context = MineApplication.getAppContext();
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Derived from the Android ID, so it stays the same across installs on one device.
     */
    public static String getDeviceId() {
        return UUID.nameUUIDFromBytes(getAndroidId().getBytes()).toString();
    }

    public static String getPlatform() {
        return "android";
    }

    public static String getDeviceSerial() {
        return "";
    }

    public static String getImei() {
        return "";
    }

    public static String getMacAddress() {
        return "";
    }

    public static String getOaid() {
        return "";
    }

    /**
     * No location is read; both coordinates are "".
     */
    public static String getLatitude() {
        return "";
    }

    public static String getLongitude() {
        return "";
    }

    public static String getBoxPkgName() {
        Context context = MineApplication.getAppContext();
        return context == null ? "" : context.getPackageName();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getLocalCountry() {
        return Locale.getDefault().getCountry();
    }

    /**
     * One id per process start.
     */
    public static String getSessionId() {
        return sessionId;
    }

    /**
     * "wifi", "mobile" or "" when offline.
     */
    public static String getNetworkType() {
        Context context = MineApplication.getAppContext();
        if (context == null) {
            return "";
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
