/*
 * Reads device, display, network, battery, settings and input-method state from Android system
 * services and Settings providers, returning plain values or the ad-COM protobuf ConnectionType
 * and ConnectionStatus enums. Every method is static and keeps no state, so each call queries the
 * platform afresh. Network readers go through CoreUtils helpers, and getConnectionType hands
 * mobile networks to getCellularType. Both battery readers share registerBatteryReceiver. Many
 * readers catch exceptions and return null (or a partial or empty set), so callers must treat null
 * as "unknown" rather than false.
 */
package io.bidmachine.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.ProxyInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.explorestack.protobuf.adcom.ConnectionStatus;
import com.explorestack.protobuf.adcom.ConnectionType;

import io.bidmachine.core.Logger;
import io.bidmachine.core.CoreUtils;

import java.security.MessageDigest;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static com.explorestack.protobuf.adcom.ConnectionStatus.CONNECTION_STATUS_DISABLED;
import static com.explorestack.protobuf.adcom.ConnectionStatus.CONNECTION_STATUS_ENABLED;
import static com.explorestack.protobuf.adcom.ConnectionStatus.CONNECTION_STATUS_UNDEFINED;
import static com.explorestack.protobuf.adcom.ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_2G;
import static com.explorestack.protobuf.adcom.ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_3G;
import static com.explorestack.protobuf.adcom.ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_4G;
import static com.explorestack.protobuf.adcom.ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_5G;
import static com.explorestack.protobuf.adcom.ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_UNKNOWN;
import static com.explorestack.protobuf.adcom.ConnectionType.CONNECTION_TYPE_ETHERNET;
import static com.explorestack.protobuf.adcom.ConnectionType.CONNECTION_TYPE_INVALID;
import static com.explorestack.protobuf.adcom.ConnectionType.CONNECTION_TYPE_WIFI;

public class DeviceUtils {

    /**
     * Returns a Configuration.ORIENTATION_* constant; a null context yields ORIENTATION_UNDEFINED
     * instead of throwing.
     */
    public static int getOrientation(@Nullable Context context) {
        return context != null ? context.getResources().getConfiguration().orientation : Configuration.ORIENTATION_UNDEFINED;
    }

    /**
     * Reads the DisplayMetrics of this context's resources via getDisplayMetrics.
     */
    public static int getDensityDpi(@NonNull Context context) {
        return getDisplayMetrics(context).densityDpi;
    }

    @NonNull
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @NonNull
    public static String getModel() {
        return Build.MODEL;
    }

    @NonNull
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @NonNull
    public static String getBuildId() {
        return Build.ID;
    }

    /**
     * Maps a mobile NetworkInfo subtype to a generation bucket. NR is 5G and UNKNOWN stays
     * unknown. Every subtype not listed falls to the 4G default, so NETWORK_TYPE_LTE, or any value
     * from a newer platform, gives CONNECTION_TYPE_CELLULAR_NETWORK_4G.
     */
    @NonNull
    private static ConnectionType getCellularType(@NonNull NetworkInfo networkInfo) {
        switch (networkInfo.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return CONNECTION_TYPE_CELLULAR_NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return CONNECTION_TYPE_CELLULAR_NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return CONNECTION_TYPE_CELLULAR_NETWORK_5G;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return CONNECTION_TYPE_CELLULAR_NETWORK_UNKNOWN;
            default:
                return CONNECTION_TYPE_CELLULAR_NETWORK_4G;
        }
    }

    /**
     * Only the active network is classified. A null NetworkInfo from CoreUtils gives INVALID.
     * Types other than mobile, Wi-Fi and Ethernet, such as VPN or Bluetooth, also give INVALID.
     */
    @NonNull
    public static ConnectionType getConnectionType(@NonNull Context context) {
        NetworkInfo activeNetworkInfo = CoreUtils.getActiveNetworkInfo(context);
        if (activeNetworkInfo == null) {
            return CONNECTION_TYPE_INVALID;
        }
        switch (activeNetworkInfo.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
                return getCellularType(activeNetworkInfo);
            case ConnectivityManager.TYPE_WIFI:
                return CONNECTION_TYPE_WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return CONNECTION_TYPE_ETHERNET;
            default:
                return CONNECTION_TYPE_INVALID;
        }
    }

    @NonNull
    public static DisplayMetrics getDisplayMetrics(@NonNull Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Tries three sources in order: the global "device_name" setting, the secure "bluetooth_name"
     * setting, then the Bluetooth adapter's name. An empty string moves on to the next source. The
     * adapter is used only when CoreUtils reports BLUETOOTH_CONNECT as granted and an adapter
     * exists. Any exception, or no usable source, returns null.
     */
    @SuppressLint("MissingPermission")
    @Nullable
    public static String getDeviceName(@NonNull Context context) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            String deviceName = Settings.Global.getString(contentResolver, "device_name");
            if (!TextUtils.isEmpty(deviceName)) {
                return deviceName;
            }
            deviceName = Settings.Secure.getString(contentResolver, "bluetooth_name");
            if (!TextUtils.isEmpty(deviceName)) {
                return deviceName;
            }
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (CoreUtils.hasPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                    && bluetoothAdapter != null) {
                return bluetoothAdapter.getName();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Reads the sticky intent of the given filter without registering a real receiver.
     */
    @Nullable
    private static Intent registerBatteryReceiver(@NonNull Context context, @NonNull IntentFilter filter) {
        // Passing a null receiver registers nothing lasting; the call returns only the last sticky
        // broadcast for the filter, or null. API 34 and later use the overload that takes the
        // RECEIVER_NOT_EXPORTED flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            return context.registerReceiver(null, filter);
        }
    }

    /**
     * Settings.Global.getInt without a default throws when the setting is absent. The exception is
     * caught, so null means unknown rather than off, and any nonzero value counts as on.
     */
    @Nullable
    public static Boolean isAirplaneModeOn(@NonNull Context context) {
        try {
            int enabled = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON);
            return enabled != 0;
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Reads the "zen_mode" global setting, where 0 is off and any other mode counts as on; an
     * absent setting or a failed read gives null.
     */
    @Nullable
    public static Boolean isZenModeOn(@NonNull Context context) {
        try {
            int enabled = Settings.Global.getInt(context.getContentResolver(), "zen_mode");
            return enabled != 0;
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Returns a fraction from 0.0 to 1.0 rounded to two decimals, not a percentage. Missing extras
     * default to -1 and fail the check, as does a scale of 0, which also avoids dividing by zero;
     * both give null.
     */
    @Nullable
    public static Double getBatteryLevel(@NonNull Context context) {
        try {
            Intent intent = registerBatteryReceiver(context, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (intent != null) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                if (level >= 0 && scale > 0) {
                    double percent = (double) level / (double) scale;
                    // Example: level 2, scale 3 → 0.6667 → Math.round(66.67) = 67 → 0.67.
                    return (Math.round(percent * 100.0) / 100.0);
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Only AC, USB and wireless plug states count as charging. A missing EXTRA_PLUGGED reads as -1
     * and yields false, not null; null comes only from a missing sticky intent or an exception.
     */
    @Nullable
    public static Boolean isCharging(@NonNull Context context) {
        try {
            Intent intent = registerBatteryReceiver(context, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (intent != null) {
                int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                return plugged == BatteryManager.BATTERY_PLUGGED_AC ||
                        plugged == BatteryManager.BATTERY_PLUGGED_USB ||
                        plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * No exception handling; null is returned only when POWER_SERVICE yields no manager.
     */
    @Nullable
    public static Boolean isPowerSaveMode(@NonNull Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            return powerManager.isPowerSaveMode();
        }
        return null;
    }

    /**
     * Keeps only the night bits of uiMode; only UI_MODE_NIGHT_YES counts, so
     * UI_MODE_NIGHT_UNDEFINED reads as not dark.
     */
    public static boolean isDarkTheme(@NonNull Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Scales the raw 0–255 setting to a fraction rounded to two decimals: 128 → 0.50196 →
     * Math.round(50.196) = 50 → 0.5. Null from getScreenBrightnessInt passes through.
     */
    @Nullable
    public static Double getScreenBrightness(@NonNull Context context) {
        Integer brightness = getScreenBrightnessInt(context);
        if (brightness == null) {
            return null;
        }
        double level = (double) brightness / 255.0;
        return (Math.round(level * 100.0) / 100.0);
    }

    /**
     * An absent SCREEN_BRIGHTNESS setting makes getInt throw SettingNotFoundException, which is
     * caught and turned into null.
     */
    @Nullable
    public static Integer getScreenBrightnessInt(@NonNull Context context) {
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Hashes the first signature of the app package with the given digest algorithm.
     */
    @Nullable
    private static String getSignatureHash(@NonNull Context context, @NonNull String algorithm) {
        // Any Throwable is logged through the core Logger and turned into null. This covers a
        // package lookup failure and NoSuchAlgorithmException for an unsupported algorithm name.
        try {
            Signature[] signature = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES)
                    .signatures;
            // Only the first signature is hashed; an empty array yields null.
            if (signature.length == 0) {
                return null;
            }
            byte[] first = signature[0].toByteArray();
            byte[] hashedSignature = MessageDigest.getInstance(algorithm).digest(first);
            // CoreUtils.bytesToHex renders the digest: 32 bytes for SHA-256, 20 bytes for SHA-1.
            return CoreUtils.bytesToHex(hashedSignature);
        } catch (Throwable t) {
            Logger.log(t);
        }
        return null;
    }

    /**
     * Both signature wrappers share getSignatureHash and differ only in the MessageDigest
     * algorithm name.
     */
    @Nullable
    public static String getSha256Signature(@NonNull Context context) {
        return getSignatureHash(context, "SHA-256");
    }

    @Nullable
    public static String getSha1Signature(@NonNull Context context) {
        return getSignatureHash(context, "SHA-1");
    }

    /**
     * ENABLED when the active network's capabilities include TRANSPORT_VPN. UNDEFINED when
     * CoreUtils returns no capabilities.
     */
    @NonNull
    public static ConnectionStatus getVpnStatus(@NonNull Context context) {
        NetworkCapabilities networkCapabilities = CoreUtils.getActiveNetworkCapabilities(context);
        if (networkCapabilities == null) {
            return CONNECTION_STATUS_UNDEFINED;
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return CONNECTION_STATUS_ENABLED;
        }
        return CONNECTION_STATUS_DISABLED;
    }

    /**
     * Only the presence of a default proxy is checked, not its host or port. UNDEFINED when
     * CoreUtils returns no ConnectivityManager.
     */
    @NonNull
    public static ConnectionStatus getProxyStatus(@NonNull Context context) {
        ConnectivityManager connectivityManager = CoreUtils.getConnectivityManager(context);
        if (connectivityManager == null) {
            return CONNECTION_STATUS_UNDEFINED;
        }
        ProxyInfo proxyInfo = connectivityManager.getDefaultProxy();
        if (proxyInfo != null) {
            return CONNECTION_STATUS_ENABLED;
        }
        return CONNECTION_STATUS_DISABLED;
    }

    /**
     * Collects the languages of the enabled keyboard-mode subtypes of every enabled input method,
     * plus the default locale's language; the set removes duplicates. A missing input method
     * service returns an empty set without the system language. An exception midway returns
     * whatever was gathered so far.
     */
    @NonNull
    public static Set<String> getKeyboardLanguages(@NonNull Context context) {
        Set<String> keyboardLanguages = new HashSet<>();
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return keyboardLanguages;
            }
            for (InputMethodInfo imi : imm.getEnabledInputMethodList()) {
                List<InputMethodSubtype> subtypes = imm.getEnabledInputMethodSubtypeList(imi, true);
                for (InputMethodSubtype subtype : subtypes) {
                    // Subtypes in other modes, such as voice, are skipped.
                    if (subtype.getMode().equals("keyboard")) {
                        // Prefers the language tag and falls back to the older getLocale string
                        // when the tag is empty.
                        String locale = subtype.getLanguageTag();
                        if (TextUtils.isEmpty(locale)) {
                            locale = subtype.getLocale();
                        }

                        if (!TextUtils.isEmpty(locale)) {
                            // Keeps the text before the first '_' unless the underscore is at
                            // index 0: "en_US" → "en". A hyphenated tag such as "en-US" has no '_'
                            // and is added unchanged.
                            int end = locale.indexOf('_');
                            if (end > 0) {
                                locale = locale.substring(0, end);
                            }
                            keyboardLanguages.add(locale);
                        }
                    }
                }
            }
            // Adds the default locale's language, e.g. "en", even when no keyboard subtype
            // qualified.
            String systemLanguages = Locale.getDefault().getLanguage();
            if (!TextUtils.isEmpty(systemLanguages)) {
                keyboardLanguages.add(systemLanguages);
            }
        } catch (Exception ignored) {
        }
        return keyboardLanguages;
    }
}
