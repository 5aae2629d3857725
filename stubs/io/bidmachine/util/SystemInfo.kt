// Stands in for BidMachine's device-info helper (not in the tree), the body behind util/DeviceInfo.kt:
// settings, battery, screen, network and Bluetooth values read from the Android APIs (the battery,
// brightness, airplane-mode and theme reads hand on to utils/DeviceUtils); a value that cannot be read
// is null. Members DeviceInfo.kt calls only.
package io.bidmachine.util

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.res.Configuration
import android.net.NetworkCapabilities
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.WindowManager
import io.bidmachine.core.CoreUtils
import io.bidmachine.utils.DeviceUtils
import java.net.Inet4Address
import java.net.NetworkInterface

internal object SystemInfo {

    fun configuration(context: Context): Configuration = context.resources.configuration
    fun densityDpi(context: Context): Int = DeviceUtils.getDensityDpi(context)
    fun fontScale(context: Context): Float = configuration(context).fontScale
    fun isPortrait(context: Context): Boolean = configuration(context).orientation == Configuration.ORIENTATION_PORTRAIT
    fun isDarkMode(context: Context): Boolean? = DeviceUtils.isDarkTheme(context)
    @Suppress("DEPRECATION")
    fun rotation(context: Context): Int = context.getSystemService(WindowManager::class.java)?.defaultDisplay?.rotation ?: 0
    fun cpuCoreCount(context: Context): Int? = Runtime.getRuntime().availableProcessors()

    fun isAirplaneModeOn(context: Context): Boolean? = DeviceUtils.isAirplaneModeOn(context)
    fun isDeveloperOptionsEnabled(context: Context): Boolean? =
        runCatching { Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED) != 0 }.getOrNull()
    fun screenBrightness(context: Context): Double? = DeviceUtils.getScreenBrightness(context)
    fun batteryLevel(context: Context): Double? = DeviceUtils.getBatteryLevel(context)
    fun isCharging(context: Context): Boolean? = DeviceUtils.isCharging(context)
    fun isDeviceLocked(context: Context): Boolean? = context.getSystemService(KeyguardManager::class.java)?.isKeyguardLocked

    fun networkName(context: Context): String? =
        context.getSystemService(TelephonyManager::class.java)?.networkOperatorName?.takeIf { it.isNotEmpty() }
    fun isWifiConnected(context: Context): Boolean =
        CoreUtils.getActiveNetworkCapabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    /** The first IPv4 address of an interface that is up and not loopback. */
    fun ipAddress(context: Context): String? = runCatching {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty().filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }.firstOrNull { it is Inet4Address }?.hostAddress
    }.getOrNull()

    fun bluetoothAdapter(context: Context): BluetoothAdapter? = context.getSystemService(BluetoothManager::class.java)?.adapter
    @SuppressLint("MissingPermission", "HardwareIds")
    fun bluetoothAddress(context: Context): String? = runCatching { bluetoothAdapter(context)?.address }.getOrNull()
}
