/*
 * Collects the string keys used across the reporting code as public constants, plus a wrap method
 * that returns its argument unchanged. The values follow three spellings: snake_case, camelCase,
 * and upper-case words joined by hyphens. The receiving side matches on a key's text, not on the
 * constant's name, so the text is what must stay exact. SdkManager reads its config fields by
 * passing literal strings through wrap rather than by using these constants, so editing a constant
 * here does not change those reads.
 */
package com.Free.Drama.ba.record.base;

public class Params {
    /**
     * Identity mapping: wrap("data") returns "data", so each call site that passes a key through
     * it reads exactly the literal it gives.
     */
    public static String wrap(String key) {
        return key;
    }

    public static final String LOCAL_COUNTRY = "local_country";
    /**
     * The URL_STRATEGY_* constants carry values spelled the same as their own names, unlike most
     * keys here, whose values are lower-case.
     */
    public static final String URL_STRATEGY_CHINA = "URL_STRATEGY_CHINA";
    public static final String REPORT_PANGLE_DATA = "report_pangle_data";
    public static final String NGISTER = "ngister";
    public static final String OCCURRENCE_LABEL_IDENTIFIER_NAME = "OCCURRENCE-LABEL-IDENTIFIER-NAME";
    public static final String SYSTEM_TIME = "system_time";
    public static final String TIMESTAMP= "timestamp";
    public static final String VERSION_NAME = "version_name";
    public static final String DEVICE_ID = "device_id";
    public static final String MARKETING_CAMPAIGN_EVENT_NAME = "MARKETING-CAMPAIGN-EVENT-NAME";
    public static final String BOX_PKG_NAME = "box_pkg_name";
    public static final String SDK_VERSION = "sdk_version";
    public static final String ADJUST_ATTRIBUTION = "adjust_attribution";
    public static final String EVENT_NAME = "eventName";
    public static final String NETWORK_TYPE = "network_type";
    public static final String SIGN_TYPE = "sign_type";
    public static final String UNKNOWN = "unknown";
    public static final String ERROR_MSG = "errorMsg";
    public static final String ANDROID_ID = "android_id";
    /**
     * Holds the same text as MARKETING_CAMPAIGN_EVENT_NAME, so both names produce one and the same
     * key.
     */
    public static final String MARKETING_CAMPAIGN_EVENT_NAME_2 = "MARKETING-CAMPAIGN-EVENT-NAME";
    public static final String EVENT_ID = "event_id";
    /**
     * fetchConfig reads a field with this text and passes its value to startAdjust as fbAppId.
     */
    public static final String FB_APP_ID = "fb_app_id";
    public static final String ET = "et";
    public static final String LIBRARY_VERSION_LABEL_NAME = "LIBRARY-VERSION-LABEL-NAME";
    public static final String DEVICE_ID_NOT_INIT = "device_id_not_init";
    public static final String PHONE_MODEL = "phone_model";
    public static final String MONITOR_TRACKER_LABEL_NAME = "MONITOR-TRACKER-LABEL-NAME";
    public static final String INITIALIZATION_DURATION_TIME = "INITIALIZATION-DURATION-TIME";
    public static final String MONITOR_TRACKER_TOKEN_CODE = "MONITOR-TRACKER-TOKEN-CODE";
    public static final String PHONE_BRAND = "phone_brand";
    /**
     * fetchConfig reads a field with this text and, only when it is non-empty, replaces the stored
     * key with it.
     */
    public static final String SDK_KEY = "sdk_key";
    public static final String CHEATING_USER_STATUS = "cheating_user_status";
    public static final String IS_OPEN_DEVELOPMENT_SETTING = "isOpenDevelopmentSetting";
    public static final String REDIRECTION_CATEGORY_TYPE_KIND = "REDIRECTION-CATEGORY-TYPE-KIND";
    public static final String FACEBOOK_INSTALL_REFERRER_INFO = "FACEBOOK-INSTALL-REFERRER-INFO";
    public static final String AD_VERSION_NAME = "ad_version_name";
    public static final String APP_DATA = "app_data";
    public static final String NONCE_STR = "nonce_str";
    public static final String ADJUST_BY_SDK = "adjust_by_sdk";
    public static final String IS_ROOT = "isRoot";
    public static final String VERSION_CODE = "version_code";
    public static final String KEY_REAL_COUNTRY = "key_real_country";
    public static final String PARAM_NAME = "paramName";
    public static final String OS_VERSION= "os_version";
    public static final String APP_LAUNCH= "app_launch";
    public static final String CHANNEL_NAME= "channel_name";
    /**
     * The config parse in SdkManager reads a field of this same text through a literal of its own,
     * not through this constant.
     */
    public static final String DATA= "data";
    public static final String ADJUST_FIRST_INIT= "adjust_first_init";
    public static final String COUNTRY= "country";
    public static final String ADJUST_NETWORK= "adjust_network";
    public static final String PARAM= "param";
    public static final String STARTUP_MODIFY_PARAMETERS_VALUES= "STARTUP-MODIFY-PARAMETERS-VALUES";
    public static final String URL_STRATEGY_CN_ONLY= "URL_STRATEGY_CN_ONLY";
    public static final String URL_STRATEGY_INDIA= "URL_STRATEGY_INDIA";
    public static final String OAID= "oaid";
    public static final String GET_NGISTER = "getNgister";
    public static final String KEY_IP_RESULT= "key_ip_result";
    public static final String ADVERTISING_GROUP_SET_CLUSTER= "ADVERTISING-GROUP-SET-CLUSTER";
    public static final String PLATFORM= "platform";
    public static final String INIT_ADJUST_EXCEPTION = "init_adjust_exception";
    public static final String REPORT_ID = "report_id";
    public static final String ADJUST_SDK_NOT_INIT = "adjust_sdk_not_init";
    /**
     * fetchConfig reads a field with this text, with false as its default, and stores the result
     * as firebaseInitialized.
     */
    public static final String IS_INIT_FIREBASE = "is_init_firebase";
    public static final String ADJUST_CALLBACK_TIME = "adjust_callback_time";
    public static final String PAYLOAD = "payload";
    public static final String IS_VPN = "isVPN";
    public static final String ADJUST_IS_TF = "adjust_is_tf";
    public static final String PARAM_VALUE = "paramValue";
    public static final String PARAMS = "params";
    /**
     * Matches the literal that fetchConfig reads as the switch deciding whether startAdjust runs
     * at all.
     */
    public static final String IS_ACTIVE = "is_active";
    /**
     * fetchConfig reads a field with this text and forwards its value unchanged to startAdjust as
     * urlStrategy.
     */
    public static final String URL_STRATEGY = "url_strategy";
    public static final String AD_CREATIVE_DESIGN_CONTENT= "AD-CREATIVE-DESIGN-CONTENT";
    public static final String KEY_DEVICE_ID= "key_device_id";
    /**
     * Holds the same text as NETWORK_TYPE, so either constant yields the key "network_type".
     */
    public static final String NETWORK_TYPE_2= "network_type";
    public static final String IS_USER_USB_DEBUG= "isUserUsbDebug";
    public static final String IS_WIFI_PROXY= "isWifiProxy";
    public static final String QUERY= "query";
    public static final String KEY_GOOGLE_ID= "key_google_id";
    public static final String TRACKING_UNIQUE_ID_CODE= "TRACKING-UNIQUE-ID-CODE";
    public static final String URL_STRATEGY_CN= "URL_STRATEGY_CN";


}
