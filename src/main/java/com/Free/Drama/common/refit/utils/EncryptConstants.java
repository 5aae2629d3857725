/*
 * Returns device identifiers from DeviceInfo encoded as Base64 of their UTF-8 bytes on a single
 * line (NO_WRAP), logging each result. For example, an ID of abc becomes YWJj.
 */
package com.Free.Drama.common.refit.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.Free.Drama.ba.record.base.DeviceInfo;
import com.Free.Drama.common.Utils.LogUtils;

import java.nio.charset.StandardCharsets;

public class EncryptConstants {
    private static final String TAG = "EncryptConstants";

    public static String getAndroidIdB6() {
        String androidid = DeviceInfo.getAndroidId();
        // If DeviceInfo returns null, getBytes throws, the empty catch swallows it, and null is
        // returned unchanged.
        try {
            androidid = Base64.encodeToString(androidid.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (Exception e) {
        }
        LogUtils.log(TAG, "getAndroidIdB6 base 64 androidid=" + androidid);
        return androidid;
    }

    public static String getImeiB6() {
        String imei = DeviceInfo.getImei();
        // Unlike the other two methods, a null or empty IMEI yields "" rather than passing
        // through.
        if (TextUtils.isEmpty(imei)) {
            return "";
        }
        try {
            imei = Base64.encodeToString(imei.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (Exception e) {
        }
        LogUtils.log(TAG, "getncryptImei base 64 Imei=" + imei);
        return imei;
    }

    public static String getMacAdrrB6() {
        String mac = DeviceInfo.getMacAddress();
        // A null MAC comes back as null through the same swallowed exception.
        try {
            mac = Base64.encodeToString(mac.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (Exception e) {
        }
        LogUtils.log(TAG, "getMacAdrrB6 base 64 mac=" + mac);
        return mac;
    }
}
