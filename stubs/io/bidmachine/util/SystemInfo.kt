// Stands in for BidMachine's device-info helper (not in the tree), the body behind util/DeviceInfo.kt:
// settings, battery, screen, network and Bluetooth values read from the Android APIs; a value that
// cannot be read is null. Members DeviceInfo.kt calls only.
package io.bidmachine.util

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.WindowManager
import io.bidmachine.core.CoreUtils
import java.net.Inet4Address
import java.net.NetworkInterface

internal object SystemInfo {

    private fun battery(context: Context): Intent? = ConversionHelper.stickyIntent(context, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    fun configuration(context: Context): Configuration = context.resources.configuration
    fun densityDpi(context: Context): Int = context.resources.displayMetrics.densityDpi
    fun fontScale(context: Context): Float = configuration(context).fontScale
    fun isPortrait(context: Context): Boolean = configuration(context).orientation == Configuration.ORIENTATION_PORTRAIT
    fun isDarkMode(context: Context): Boolean? =
        (configuration(context).uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    @Suppress("DEPRECATION")
    fun rotation(context: Context): Int = context.getSystemService(WindowManager::class.java)?.defaultDisplay?.rotation ?: 0
    fun cpuCoreCount(context: Context): Int? = Runtime.getRuntime().availableProcessors()

    fun isAirplaneModeOn(context: Context): Boolean? =
        runCatching { Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON) != 0 }.getOrNull()
    fun isDeveloperOptionsEnabled(context: Context): Boolean? =
        runCatching { Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED) != 0 }.getOrNull()
    /** The system brightness setting as a fraction of 255, two decimals. */
    fun screenBrightness(context: Context): Double? =
        runCatching { Math.round(Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS) / 255.0 * 100) / 100.0 }.getOrNull()

    /** Level over scale of the sticky battery intent, two decimals. */
    fun batteryLevel(context: Context): Double? = battery(context)?.let {
        val level = it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = it.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        if (level >= 0 && scale > 0) Math.round(level.toDouble() / scale * 100) / 100.0 else null
    }
    fun isCharging(context: Context): Boolean? = battery(context)?.let { it.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0 }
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
