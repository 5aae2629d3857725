/*
 * Fetches an encrypted IP/region config at startup, settles the app's country code from it, and
 * reports the outcome to an IpResultListener. start stamps a start time and calls requestIp. The
 * callback decrypts and parses the reply, sets countryCode, persists it, applies a matching
 * Locale, and then either answers the listener directly or goes through ConsentHelper and a
 * follow-up GY request, depending on IdParser.canProceed. A network failure triggers one retry.
 * The static state it leaves behind, above all countryCode, is what convertMoney, isBrRegion and
 * isPaypalRegion read afterwards.
 */
package com.Free.Drama.common.Utils;

import android.app.Activity;
import android.text.TextUtils;

import com.Free.Drama.AesUtil;
import com.Free.Drama.app.MineApplication;
import com.Free.Drama.ba.record.base.ConsentHelper;
import com.Free.Drama.common.entity.MineIpEntity;
import com.Free.Drama.common.network.NetworkHelper;
import com.Free.Drama.common.network.RequestInterface;
import com.Free.Drama.common.network.ResponseCallback;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.ba.record.base.SystemUtils;
import com.Free.Drama.common.refit.GsonUtils;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.giutil.DsHelper;
import com.torlerel.drama.common.Utils.IdParser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

/**
 * IP / 地区规则辅助类。
 * 封装 IP 请求、国家语言映射、金额换算等业务逻辑。
 */
public class IpRegionHelper {

    /** IP 请求结果回调 */
    public interface IpResultListener {
        /**
         * First argument carries the response's forbid_pai value (false when parsing never reached
         * it); second is is_ump, and it is always false when the answer comes through requestGy.
         */
        void onResult(boolean forbidPai, boolean isUmp);

        /**
         * Receives the transport code and message on a final network failure, or code -1 with the
         * exception text when the reply could not be decrypted or parsed.
         */
        void onError(ApiException e);
    }

    // 国家代码
    public static final String COUNTRY_US = "US";
    public static final String COUNTRY_TH = "TH";
    public static final String COUNTRY_VN = "VN";
    public static final String COUNTRY_MY = "MY";
    public static final String COUNTRY_ID = "ID";
    public static final String COUNTRY_PH = "PH";
    public static final String COUNTRY_JP = "JP";
    public static final String COUNTRY_KR = "KR";
    public static final String COUNTRY_BR = "BR";
    public static final String COUNTRY_AR = "AR";
    public static final String COUNTRY_CO = "CO";
    public static final String COUNTRY_MX = "MX";
    public static final String COUNTRY_AU = "AU";
    public static final String COUNTRY_CL = "CL";
    public static final String COUNTRY_PE = "PE";
    public static final String COUNTROY_DE = "DE";
    public static final String COUNTROY_FR = "FR";
    public static final String COUNTROY_IN = "IN";
    public static final String COUNTROY_CA = "CA";
    public static final String COUNTROY_ES = "ES";
    public static final String COUNTRY_RU = "RU";
    public static final String COUNTRY_UK = "UK";

    // 语言代码
    public static final String LANG_EN = "en";
    public static final String LANG_JA = "ja";
    public static final String LANG_KO = "ko";
    public static final String LANG_PT = "pt";
    public static final String LANG_ES = "es";
    public static final String LANG_VI = "vi";
    public static final String LANG_TH = "th";
    public static final String LANG_ID = "id";
    public static final String LANG_RU = "ru";

    // 当前请求时间计时
    private static long requestStartTime = 0L;
    // 当前国家代码
    public static String countryCode = "";
    // 是否禁播
    public static boolean forbidPai = false;
    // IP 信息中 recog_ire 为 false 时为 true
    public static boolean recogIreMissing = false;
    // 默认语言
    public static String defaultLanguage = LANG_ID;
    // 是否强制指定为印尼地区
    public static boolean forceIndonesia = false;
    // 金额除数
    public static final double DIVISOR_ID = 1.0;
    /**
     * Used for every country except ID, so an ecpm of 250 converts to 2.5 outside ID and to 250 in
     * ID.
     */
    public static final double DIVISOR_DEFAULT = 100.0;

    /**
     * 是否可重试
     */
    private static boolean retryEnabled = true;


    /**
     * 启动 IP 请求（入口函数）
     */
    public static void start(long splashTime, Activity activity, boolean isFinish, IpResultListener ipResultListener) {
        // 整理请求参数
        HashMap<String, String> params = new HashMap<>();
        params.put("region", SystemUtils.getSavedCountry());
        params.put("ds", DsHelper.getDs(activity.getApplicationContext()));
        HashMap<String, String> startParams = new HashMap<>();
        startParams.put("region", SystemUtils.getSavedCountry());
        // Reports the saved country at request start; the callbacks later report elapsed times
        // against the timestamp set next.
        EventLogger.trackEvent("u_start_request", startParams);

        // requestStartTime holds a start timestamp here; the callbacks overwrite it with the
        // elapsed duration, e.g. started at 10000 and answered at 10350 leaves 350 in the field
        // and in the "time" parameter.
        setRequestStartTime(System.currentTimeMillis());
        // Asynchronous: the listener is reached only from the callbacks, possibly after a retry or
        // a consent step.
        requestIp(splashTime, activity, isFinish, ipResultListener);
        LogUtils.log("region=AConfig.getRealCountry():", SystemUtils.getSavedCountry() + " ");
    }


    /** Brazil: withdrawals go through the BR platforms. */
    public static boolean isBrRegion() {
        // Exact, case-sensitive match, so "br" or an empty code is not treated as Brazil.
        return "BR".equals(countryCode);
    }

    /** Neither Indonesia nor Brazil: withdrawals go to PayPal. */
    public static boolean isPaypalRegion() {
        // Also true while countryCode is still the initial empty string, since "" matches neither
        // ID nor BR.
        return !"ID".equals(countryCode) && !isBrRegion();
    }

    /**
     * 获取实际的收益金额, 国家的除数转换
     */
    public static double convertMoney(final double ecpm) {
        double result = 0.0d;
        double divisor_v = DIVISOR_DEFAULT;

        // countryCode must be non-null here, because a switch on a null String throws
        // NullPointerException.
        switch (countryCode) {
            case COUNTRY_ID:
                divisor_v = DIVISOR_ID;
                break;
            default:
                divisor_v = DIVISOR_DEFAULT;
                break;
        }

        result = ecpm / divisor_v;
        LogUtils.log("getRealMoney", result + " " + ecpm + "  " + divisor_v);

        return result;
    }


    /**
     * 加载IP
     */
    private static void requestIp(long splashTime, Activity activity, boolean isFinish, IpResultListener listener) {
        ((RequestInterface) NetworkHelper.getInstance().getService("confme")).getIPConfig().enqueue(new ResponseCallback() {
            @Override
            public void onError(int code, String message) {

                // isFinish is the value captured when requestIp was called; if this returns, the
                // listener is never called and no retry happens.
                if (activity == null || activity.isFinishing() || isFinish) {
                    return;
                }

                HashMap<String, String> params = new HashMap<>();
                params.put("error", message);
                // Converts the stored start timestamp into elapsed milliseconds before it is
                // logged.
                setRequestStartTime(System.currentTimeMillis() - getRequestStartTime());
                params.put("time", "" + getRequestStartTime());
                params.put("splash_time", "" + (System.currentTimeMillis() - splashTime));
                EventLogger.trackEvent("u_request_error", params);

                // Falls back to a locally chosen country, or else to the saved country with its
                // locale applied.
                updateCountry(true);

                SystemUtils.saveCountry(countryCode);
                RegionInfo.update();

                // retryEnabled starts true and is cleared here before the single retry, so a
                // second failure in the same process goes to listener.onError. The retry is always
                // sent with isFinish false.
                if (isRetryEnabled()) {
                    setRetryEnabled(false);
                    setRequestStartTime(System.currentTimeMillis());
                    retryIpRequest(splashTime, activity, false, listener);
                } else if (listener != null) {
                    listener.onError(new ApiException(code, message, null));
                }
            }

            @Override
            public void onSuccess(String result) {
                if (activity == null || activity.isFinishing() || isFinish) {
                    return;
                }

                try {
                    // Any exception from decryption, JSON parsing or a missing "data" object lands
                    // in the catch block below.
                    String res = AesUtil.decrypt(result, false);

                    HashMap<String, String> params = new HashMap<>();
                    params.put("result", res);

                    setRequestStartTime(System.currentTimeMillis() - getRequestStartTime());
                    params.put("time", "" + getRequestStartTime());
                    params.put("splash_time", "" + (System.currentTimeMillis() - splashTime));

                    JSONObject object = new JSONObject(res);
                    // optInt yields 0 when "code" is absent, which takes the else branch just like
                    // any value other than 1.
                    int code = object.optInt("code");
                    JSONObject jsonObject = object.optJSONObject("data");
                    // optJSONObject returns null when "data" is missing, and toString on it then
                    // throws into the catch block.
                    params.put("result_dec", jsonObject.toString());
                    EventLogger.trackEvent("u_request_success", params);

                    boolean result_ump = false;
                    boolean result_t = false;

                    if (code == 1) {
                        MineIpEntity.IPInfo ipInfo = GsonUtils.fromJson(jsonObject.toString(), MineIpEntity.IPInfo.class);
                        // Sets countryCode first, so refreshLocale below picks the locale for the
                        // country just resolved.
                        IpRegionHelper.applyIpInfo(ipInfo);
                        result_t = ipInfo.isIs_forbid();
                        // result_t ends up holding forbid_pai, which is what forbidPai and the
                        // listener receive.
                        result_t = ipInfo.isForbid_pai();
                        result_ump = ipInfo.isIs_ump();

                        // 设置禁播状态和 recog_ire 状态
                        forbidPai = result_t;
                        recogIreMissing = !ipInfo.isRecog_ire();
                        // Unmapped countries are rewritten to ID here, which also switches
                        // convertMoney to the divisor 1.0.
                        IpRegionHelper.refreshLocale();
                    } else {
                        // A non-1 code falls back like a network error, but there is no retry, and
                        // the listener is still called below with result_t false.
                        updateCountry(true);
                    }

                    SystemUtils.saveCountry(countryCode);

                    RegionInfo.update();

                    // When this is false, the answer goes through ConsentHelper, which is handed a
                    // callback that issues the GY request; otherwise the listener is answered at
                    // once with both flags.
                    boolean bookedLive = IdParser.canProceed();

                    // result_t is reassigned above, so the lambda needs this effectively final
                    // copy.
                    boolean result_t_r = result_t;
                    if (!bookedLive) {
                        ConsentHelper.request(activity, listener, result_t, () -> requestGyAgain(listener, result_t_r));
                    } else {
                        if (listener != null) {
                            listener.onResult(result_t, result_ump);
                        }
                    }
                } catch (Exception e) {
                    // Parse or decrypt failures are not retried: the country falls back as on a
                    // network error and the listener gets code -1.
                    LogUtils.log("requestIp", "" + e);
                    updateCountry(true);
                    SystemUtils.saveCountry(countryCode);
                    RegionInfo.update();
                    if (listener != null) {
                        listener.onError(new ApiException(-1, "" + e, e));
                    }
                }
            }

            // Lets the consent callback start the GY request with the forbid value already
            // decided.
            private static void requestGyAgain(IpResultListener listener, boolean result_t) {
                requestGy(listener, result_t);
            }
        });
    }


    /**
     * 请求 GY 配置并回调结果
     */
    public static void requestGy(IpResultListener listener, boolean result_t) {
        ((RequestInterface) NetworkHelper.getInstance().getService("confme")).requestGY().enqueue(new ResponseCallback() {
            @Override
            public void onError(int code, String message) {
                // A GY failure still reports a result, so either outcome of this request reaches
                // onResult exactly once with ump false.
                if (listener != null) {
                    listener.onResult(result_t, false);
                }
            }

            @Override
            public void onSuccess(String result) {
                String res = AesUtil.decrypt(result, false);
                boolean openVideo = IdParser.checkResult(res);

                HashMap<String, String> params = new HashMap<>();
                params.put("c_type", "1");

                // Reads element 0, so the parsed array must be non-empty whenever openVideo is
                // true.
                if (IdParser.getParsedIds() != null && openVideo) {
                    params.put("c_video_id", IdParser.getParsedIds()[0]);
                }

                EventLogger.trackEvent("u_gy_success", params);

                if (listener != null) {
                    listener.onResult(result_t, false);
                }
            }
        });
    }

    /**
     * 重新请求IP
     */
    static void retryIpRequest(long splashTime, Activity activity, boolean isFinish, IpResultListener ipResultListener) {
        // Reuses the original splashTime, so splash_time on the retry still measures from the
        // first splash.
        requestIp(splashTime, activity, isFinish, ipResultListener);
    }


    /**
     * 获取国家code
     */
    public static void updateCountry(boolean request_error) {
        // The language value is only logged here; only the stored country decides the branch
        // below.
        String language = PosConfigPrefs.getString(MineApplication.getAppContext(), "locale_language");
        String country_local = PosConfigPrefs.getString(MineApplication.getAppContext(), "locale_country");

        LogUtils.log("changeLanguage22", "ipCountry " + countryCode + " request_error " + request_error + " " + country_local + " 1  " + language + " AConfig.getRealCountry() " + SystemUtils.getSavedCountry());
        // A stored locale country wins without applying a locale. Without one, only the error path
        // loads the saved country and applies its locale; with request_error false and nothing
        // stored, countryCode stays unchanged.
        if (!TextUtils.isEmpty(country_local)) {
            countryCode = country_local;
        } else if (request_error){
            countryCode = SystemUtils.getSavedCountry();
            applyLocale();
        }

        MineApplication.onCountryChanged();
    }


    /**
     * 解析IP 返回的值，设置地区，赋值全局地区变量
     */
    private static void resolveRegion(MineIpEntity.IPInfo ipInfo) {
        String language = PosConfigPrefs.getString(MineApplication.getAppContext(), "locale_language");
        String country_local = PosConfigPrefs.getString(MineApplication.getAppContext(), "locale_country");

        // 本地已选择语言和国家时使用本地选择的国家，否则使用IP返回的地区
        LogUtils.log("changeLanguage22", country_local + "2  " + language);
        // Unlike updateCountry, both the stored language and the stored country must be non-empty
        // before the user's choice overrides the IP region.
        if (!TextUtils.isEmpty(language) && !TextUtils.isEmpty(country_local)) {
            countryCode = country_local;
        } else {
            countryCode = ipInfo.getRegion();
        }

        // Overrides both the local choice and the IP region.
        if (forceIndonesia) {
            countryCode = COUNTRY_ID;
        }

        MineApplication.onCountryChanged();
    }


    /**
     * 应用对应的语言区域
     */
    private static void applyLocale() {
        // Objects.equals tolerates a null countryCode, which then falls through to the ID default.
        if (Objects.equals(countryCode, COUNTRY_US)) {
            LanguageUtils.changeLanguage(MineApplication.getAppContext(), new Locale(LANG_EN, COUNTRY_US), true);
        } else if (Objects.equals(countryCode, COUNTRY_TH)) {
            LanguageUtils.changeLanguage(MineApplication.getAppContext(), new Locale(LANG_TH, "TH"), true);
        } else if (Objects.equals(countryCode, COUNTRY_VN)) {
            LanguageUtils.changeLanguage(MineApplication.getAppContext(), new Locale(LANG_VI, "VN"), true);
        } else if (Objects.equals(countryCode, COUNTRY_MY)) {
            LanguageUtils.changeLanguage(MineApplication.getAppContext(), new Locale(LANG_EN, "MY"), true);
        } else if (Objects.equals(countryCode, COUNTRY_ID)) {
            LanguageUtils.changeLanguage(MineApplication.getAppContext(), new Locale(LANG_ID, "ID"), true);
        } else if (Objects.equals(countryCode, COUNTRY_PH)) {
            LanguageUtils.changeLanguage(MineApplication.getAppContext(), new Locale(LANG_EN, "PH"), true);
        } else if (Objects.equals(countryCode, COUNTRY_JP)) {
            LanguageUtils.changeLanguage(MineApplication.getAppContext(), new Locale(LANG_JA, "JP"), true);
        } else if (Objects.equals(countryCode, COUNTRY_KR)) {
            LanguageUtils.changeLanguage(MineApplication.getAppContext(), new Locale(LANG_KO, "KR"), true);
        } else if (Objects.equals(countryCode, COUNTRY_BR)) {
            LanguageUtils.changeLanguage(MineApplication.getAppContext(), new Locale(LANG_PT, "BR"), true);
        } else if (Objects.equals(countryCode, COUNTRY_AR)) {
            LanguageUtils.changeLanguage(MineApplication.getAppContext(), new Locale(LANG_ES, "AR"), true);
        } else if (Objects.equals(countryCode, COUNTRY_CO)) {
            LanguageUtils.changeLanguage(MineApplication.getAppContext(), new Locale(LANG_ES, "CO"), true);
        } else if (Objects.equals(countryCode, COUNTRY_MX)) {
            LanguageUtils.changeLanguage(MineApplication.getAppContext(), new Locale(LANG_ES, "MX"), true);
        } else if (Objects.equals(countryCode, COUNTRY_AU)) {
            LanguageUtils.changeLanguage(MineApplication.getAppContext(), new Locale(LANG_EN, "AU"), true);
        } else if (Objects.equals(countryCode, COUNTRY_CL)) {
            LanguageUtils.changeLanguage(MineApplication.getAppContext(), new Locale(LANG_ES, "CL"), true);
        } else if (Objects.equals(countryCode, COUNTRY_PE)) {
            LanguageUtils.changeLanguage(MineApplication.getAppContext(), new Locale(LANG_ES, "PE"), true);
        } else {
            // Any country not listed above is coerced to ID, including codes with constants here
            // such as "DE": it becomes "ID" with locale id_ID, and convertMoney then returns 250
            // for an ecpm of 250 instead of 2.5.
            countryCode = COUNTRY_ID;
            LanguageUtils.changeLanguage(MineApplication.getAppContext(), new Locale(LANG_ID, "ID"), true);
        }

        // Runs again because the else branch may have rewritten countryCode.
        MineApplication.onCountryChanged();
    }

    /**
     * Returns either a start timestamp or an elapsed duration, depending on which point of the
     * request flow last set it.
     */
    static long getRequestStartTime() {
        return requestStartTime;
    }

    static void setRequestStartTime(long t) {
        requestStartTime = t;
    }

    static boolean isRetryEnabled() {
        return retryEnabled;
    }

    static void setRetryEnabled(boolean retryEnabled) {
        IpRegionHelper.retryEnabled = retryEnabled;
    }

    static void refreshLocale() {
        // 应用本地化设置，设置应用的语言环境。
        applyLocale();
    }

    /**
     * Only decides countryCode; the matching locale is applied separately by refreshLocale.
     */
    static void applyIpInfo(MineIpEntity.IPInfo ipInfo) {
        resolveRegion(ipInfo);
    }
}
