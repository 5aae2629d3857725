/*
 * Two groups of constants with no behavior: a fixed user-agent string with a channel key name, and
 * ParamKeys, a flat list of parameter key strings. Many ParamKeys values are the same strings as
 * in DeviceParamKeys.DeviceInfoKeys, so the two classes name the same keys twice; only the string
 * value matters at run time.
 */
package com.Free.Drama.common.record;

public class RecordConstants {

    /**
     * Same text as DeviceParamKeys.USER_AGENT; changing one does not change the other.
     */
    public static final String USER_AGENT = "Mozilla/5.0 (compatible; MSIE 10.0; Windows NT 6.1; WOW64; Trident/6.0)";
    /**
     * The value is the same text as the constant's name.
     */
    public static final String APP_CHANNEL = "APP_CHANNEL";

    /**
     * Keys are not in any order. Field names are the upper-case form of their values, except where
     * a value's case differs.
     */
    public static class ParamKeys {
        public static final String PACKAGE_NAME = "package_name";
        public static final String PRODUCT_VERSION = "product_version";
        public static final String REGION = "region";
        public static final String PHONE_BRAND = "phone_brand";
        public static final String ET = "et";
        public static final String IMEI = "imei";
        /**
         * Unlike the other keys, LATITUDE and LONGITUDE hold capitalised values (Latitude,
         * Longitude). String keys match case-sensitively, and DeviceInfoKeys uses lat for latitude
         * instead.
         */
        public static final String LATITUDE = "Latitude";
        public static final String CPU_CORE_NUM = "cpu_core_num";
        public static final String CHANNEL_NAME = "channel_name";
        public static final String BLACK_BOX = "black_box";
        public static final String RII = "rii";
        public static final String PLATFORM_NAME = "platform_name";
        public static final String WMR = "wmr";
        public static final String DISPLAY_METRICS = "display_metrics";
        public static final String PRODUCT_NAME = "product_name";
        public static final String SYSTEM_TIME = "system_time";
        /**
         * A separate key from DEVICE_ID below; the two values differ and cannot stand in for each
         * other.
         */
        public static final String WYYL_DEVICE_ID = "wyyl_device_id";
        public static final String ACTIVITY_NAME = "activity_name";
        /**
         * Short keys such as II, RII, MDI, AID, MADR, WMR and CY are kept as written, and each
         * value is the lower-case form of its name.
         */
        public static final String II = "ii";
        public static final String APP_TYPE = "app_type";
        public static final String BOX_PKG_NAME = "box_pkg_name";
        public static final String MDI = "mdi";
        public static final String AID = "aid";
        public static final String OS_VERSION = "os_version";
        public static final String CPU_INFO = "cpu_info";
        public static final String LONGITUDE = "Longitude";
        public static final String MAC_ADDR = "mac_addr";
        public static final String ANDROID_ID = "android_id";
        public static final String NONCE_STR = "nonce_str";
        public static final String TRACE_ID = "trace_id";
        public static final String NETWORK_TYPE = "network_type";
        public static final String MIN_APP_ENGINE_VERSION = "min_app_engine_version";
        public static final String SYSTEM_VERSION = "system_version";
        public static final String PHONE_MODEL = "phone_model";
        public static final String MADR = "madr";
        public static final String OAID = "oaid";
        public static final String TOTAL_RAM = "total_ram";
        public static final String CY = "cy";
        public static final String SESSION_ID = "session_id";
        public static final String PHONE_MANUFACTURER = "phone_manufacturer";
        public static final String USER_ID = "user_id";
        public static final String DEVICE_SERIAL = "device_serial";
        public static final String DEVICE_TYPE = "device_type";
        public static final String YID = "yid";
        public static final String VERSION_NAME = "version_name";
        public static final String OS_NAME = "os_name";
        public static final String WIFI_MAC_ADDR = "wifi_mac_addr";
        public static final String PLATFORM_VERSION = "platform_version";
        public static final String TOKEN_ID = "token_id";
        public static final String NGISTER = "ngister";
        public static final String EVENT_TYPE = "event_type";
        public static final String DEVICE_ID = "device_id";
    }
}
