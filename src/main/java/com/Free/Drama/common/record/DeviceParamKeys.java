/*
 * Key strings for device information parameters, grouped in the nested DeviceInfoKeys, plus a
 * fixed user-agent string. It holds only constants. Outside Java only the string values matter:
 * renaming a field changes nothing at run time, while editing a value changes the text that every
 * caller uses.
 */
package com.Free.Drama.common.record;

/**
 * 设备信息参数配置
 */
public class DeviceParamKeys {

    /**
     * Same text as RecordConstants.USER_AGENT; it is a fixed desktop browser string and is not
     * read from the device.
     */
    public static final String USER_AGENT = "Mozilla/5.0 (compatible; MSIE 10.0; Windows NT 6.1; WOW64; Trident/6.0)";

    /**
     * Field names are camelCase and values are snake_case, e.g. phoneBrand holds phone_brand. Most
     * values equal keys in RecordConstants.ParamKeys, but latitude differs: lat here, Latitude
     * there.
     */
    public static class DeviceInfoKeys {

        /**
         * 设备号
         * 类型：字符串
         */
        public static final String deviceId = "device_id";

        /**
         * 应用包名
         * 类型：字符串
         */
        public static final String packageName = "package_name";

        /**
         * 应用渠道
         * 类型：字符串
         */
        public static final String channelName = "channel_name";

        /**
         * 类型：字符串
         */
        public static final String yid = "yid";

        /**
         * 品牌
         * 类型：字符串
         */
        public static final String phoneBrand = "phone_brand";

        /**
         * 型号
         * 类型：字符串
         */
        public static final String phoneModel = "phone_model";

        /**
         * 设备制造商
         * 类型：字符串
         */
        public static final String phoneManufacturer = "phone_manufacturer";

        /**
         * 设备类型
         * 类型：字符串
         */
        public static final String deviceType = "device_type";

        /**
         * 操作系统
         * 类型：字符串
         */
        public static final String osName = "os_name";

        /**
         * 操作系统版本
         * 类型：字符串
         */
        public static final String osVersion = "os_version";

        /**
         * 系统版本
         * 类型：字符串
         */
        public static final String systemVersion = "system_version";

        /**
         * 版本名
         * 类型：字符串
         */
        public static final String versionName = "version_name";

        /**
         * 系统时间
         * 类型：字符串
         */
        public static final String systemTime = "system_time";

        /**
         * imei
         * 类型：字符串
         */
        public static final String imei = "imei";

        /**
         * android_id
         * 类型：字符串
         */
        public static final String androidId = "android_id";

        /**
         * 纬度信息
         * 类型：字符串
         */
        public static final String lat = "lat";

        /**
         * 类型：字符串
         */
        public static final String blackBox = "black_box";

        /**
         * 网络类型
         * 类型：字符串
         */
        public static final String networkType = "network_type";

        /**
         * 用户id
         * 类型：字符串
         */
        public static final String userId = "user_id";

        /**
         * 设备序列号
         * 类型：字符串
         */
        public static final String deviceSerial = "device_serial";

        /**
         * 盒子包名
         * 类型：字符串
         */
        public static final String boxPkgName = "box_pkg_name";

        /**
         * 当前Activity页面
         * 类型：字符串
         */
        public static final String activityName = "activity_name";

        /**
         * 设备分辨率
         * 类型：字符串
         */
        public static final String displayMetrics = "display_metrics";

        /**
         * oaid
         * 类型：字符串
         */
        public static final String oaid = "oaid";

        /**
         * These six keys have no doc comments. event_type, et, token_id and nonce_str match
         * RecordConstants.ParamKeys values, while google_sdk_version and sign have no counterpart
         * there.
         */
        public static final String eventType = "event_type";

        public static final String et = "et";

        public static final String tokenId = "token_id";

        public static final String nonceStr = "nonce_str";

        public static final String googleSdkVersion = "google_sdk_version";

        public static final String sign = "sign";

    }
}
