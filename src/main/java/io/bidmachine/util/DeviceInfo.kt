/*
 * Exposes device, display, network and system state as static calls open to Java, most of them
 * handing off to SystemInfo, CoreUtils or DisplayUtils. Three values are computed here. The kernel
 * version is read from /proc/version, falling back to uname output. Tablet detection uses the
 * smallest screen width. Root detection probes for an su binary. The kernel and root results are
 * held in private fields of this object, so each check does its work at most once when it
 * succeeds. The permission annotations are conditional, so callers without the permission get
 * whatever the delegate returns.
 */
package io.bidmachine.util

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.util.DisplayMetrics
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import io.bidmachine.util.Annotations.PublicApi
import files.FileUtils
import io.bidmachine.core.CoreUtils
import io.bidmachine.utils.DisplayUtils
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.io.RandomAccessFile

object DeviceInfo {


    /**
     * A null here means not yet resolved; since a null result is stored as null, a failed lookup
     * is tried again on the next call.
     */
    private var cachedKernelVersion: String? = null

    /**
     * Holds both true and false results, and only isRooted writes it, so the probes run once per
     * process.
     */
    private var cachedRoot: Boolean? = null


    private const val TABLET_MIN_SMALLEST_WIDTH_DP = 600


    @JvmStatic
    @PublicApi
    @RequiresPermission(
        conditional = true,
        value = Manifest.permission.ACCESS_NETWORK_STATE,
    )
    @Deprecated(
        "Use getActiveNetworkCapabilities instead",
        ReplaceWith("DeviceUtils.getActiveNetworkCapabilities(context)"),
    )
    fun activeNetworkInfo(context: Context): NetworkInfo? = CoreUtils.getActiveNetworkInfo(context)


    @JvmStatic
    @PublicApi
    fun isAirplaneModeOn(context: Context): Boolean? = SystemInfo.isAirplaneModeOn(context)


    @JvmStatic
    @PublicApi
    @RequiresPermission(
        conditional = true,
        value = Manifest.permission.BLUETOOTH_CONNECT,
    )
    fun bluetoothAdapter(context: Context): BluetoothAdapter? = SystemInfo.bluetoothAdapter(context)


    @JvmStatic
    @PublicApi
    @RequiresPermission(
        conditional = true,
        value = Manifest.permission.BLUETOOTH_CONNECT,
    )
    fun bluetoothAddress(context: Context): String? = SystemInfo.bluetoothAddress(context)


    @JvmStatic
    @PublicApi
    fun configuration(context: Context): Configuration = SystemInfo.configuration(context)


    @JvmStatic
    @PublicApi
    fun osVersion(): String = Build.VERSION.RELEASE

    /**
     * Returns the first line of the uname -a output, or null if starting the process or reading
     * fails. The finally block closes the reader and then the stream under it, and destroys the
     * process, whether or not the read succeeded.
     */
    private fun readUnameVersion(): String? {
        var process: Process? = null
        var input: InputStreamReader? = null
        var reader: BufferedReader? = null
        return try {
            process = Runtime.getRuntime().exec("uname -a")
            input = InputStreamReader(process.inputStream)
            reader = BufferedReader(input)
            reader.readLine()
        } catch (_: Exception) {
            null
        } finally {
            reader.closeSafely()
            input.closeSafely()
            process?.destroy()
        }
    }

    @JvmStatic
    @PublicApi
    fun kernelVersion(): String? {
        cachedKernelVersion?.let { return it }
        val version = procVersion()
        // Both a missing and an empty /proc/version line lead to uname. For example "" fails
        // isNotEmpty, so readUnameVersion runs.
        val resolvedVersion = if (version != null && version.isNotEmpty()) version else readUnameVersion()
        cachedKernelVersion = resolvedVersion
        return resolvedVersion
    }


    @JvmStatic
    @PublicApi
    fun batteryLevel(context: Context): Double? = SystemInfo.batteryLevel(context)


    @JvmStatic
    @PublicApi
    fun isDeviceLocked(context: Context): Boolean? = SystemInfo.isDeviceLocked(context)


    @JvmStatic
    @PublicApi
    fun displayMetrics(context: Context): DisplayMetrics = DisplayUtils.getDisplayMetrics(context)

    /**
     * Reads only the first line; a missing or unreadable file gives null rather than an exception.
     */
    private fun procVersion(): String? {
        var reader: RandomAccessFile? = null
        return try {
            reader = RandomAccessFile("/proc/version", "r")
            reader.readLine()
        } catch (ex: Exception) {
            null
        } finally {
            reader.closeSafely()
        }
    }


    @JvmStatic
    @PublicApi
    fun buildId(): String = Build.ID


    @JvmStatic
    @PublicApi
    fun screenSize(context: Context): Point = CoreUtils.getScreenSize(context)


    @JvmStatic
    @PublicApi
    fun rotation(context: Context): Int = SystemInfo.rotation(context)


    @JvmStatic
    @PublicApi
    fun networkName(context: Context): String? = SystemInfo.networkName(context)


    @JvmStatic
    @PublicApi
    fun cpuCoreCount(context: Context): Int? = SystemInfo.cpuCoreCount(context)


    @JvmStatic
    @PublicApi
    @RequiresPermission(
        conditional = true,
        value = Manifest.permission.ACCESS_NETWORK_STATE,
    )
    fun isNetworkConnected(context: Context): Boolean = CoreUtils.isNetworkConnected(context)


    @JvmStatic
    @PublicApi
    fun deviceModel(): String = Build.MODEL


    @JvmStatic
    @PublicApi
    fun isCharging(context: Context): Boolean? = SystemInfo.isCharging(context)


    @JvmStatic
    @PublicApi
    fun isWifiConnected(context: Context): Boolean = SystemInfo.isWifiConnected(context)


    @JvmStatic
    @PublicApi
    fun ipAddress(context: Context): String? = SystemInfo.ipAddress(context)


    @JvmStatic
    @PublicApi
    fun deviceManufacturer(): String = Build.MANUFACTURER


    @JvmStatic
    @PublicApi
    fun densityDpi(context: Context): Int = SystemInfo.densityDpi(context)


    @JvmStatic
    @PublicApi
    @RequiresApi(Build.VERSION_CODES.M)
    @RequiresPermission(
        conditional = true,
        value = Manifest.permission.ACCESS_NETWORK_STATE,
    )
    fun activeNetworkCapabilities(context: Context): NetworkCapabilities? = CoreUtils.getActiveNetworkCapabilities(context)


    @JvmStatic
    @PublicApi
    fun screenBrightness(context: Context): Double? = SystemInfo.screenBrightness(context)


    @JvmStatic
    @PublicApi
    fun isDarkMode(context: Context): Boolean? = SystemInfo.isDarkMode(context)


    @JvmStatic
    @PublicApi
    fun isTablet(context: Context): Boolean {
        // The smallest width ignores rotation, so a device reporting 600dp counts as a tablet in
        // either orientation, while 599dp does not.
        val smallestScreenWidthDp = configuration(context).smallestScreenWidthDp
        return smallestScreenWidthDp >= TABLET_MIN_SMALLEST_WIDTH_DP
    }


    @JvmStatic
    @PublicApi
    fun isPortrait(context: Context): Boolean = SystemInfo.isPortrait(context)


    @JvmStatic
    @PublicApi
    fun fontScale(context: Context): Float = SystemInfo.fontScale(context)


    @JvmStatic
    @PublicApi
    fun isRooted(): Boolean {
        cachedRoot?.let {
            return it
        }

        // The first path that exists settles the answer as true, and it is cached right away
        // without running the process check.
        try {

            val files = arrayOf("/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su")

            for(file in files){
                val f = File(file)
                if (FileUtils.fileExists(f)){
                    cachedRoot = true
                    return true
                }
            }
        } catch (_: Exception) {
            // ignore, goes to "which" check
        }

        var process: Process? = null
        val result = try {
            // Any line printed by which, meaning su was found, gives true. No output gives false,
            // and so does an exec failure such as a missing which binary.
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            val br = BufferedReader(InputStreamReader(process.inputStream))
            br.readLine() != null
        } catch (_: Exception) {
            false
        } finally {
            process?.destroy()
        }
        // A false result is cached too, so a device rooted after the first call still reports
        // false.
        cachedRoot = result
        return result
    }


    @JvmStatic
    @PublicApi
    fun isDeveloperOptionsEnabled(context: Context): Boolean? = SystemInfo.isDeveloperOptionsEnabled(context)
}
