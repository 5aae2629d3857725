/*
 * Static conversion and lookup helpers, exposed to Java through @JvmStatic on each function. Most
 * members only forward to ConversionHelper, CoreUtils, LocationUtils, MiscUtils or an extension
 * function, keeping the helper's null and default semantics. The members with their own logic
 * cover URL decoding and checking, colour parsing, hex encoding, capitalization, rectangle
 * visibility, rounding, stream copying and in-place sorting of a CopyOnWriteArrayList. The only
 * shared state is the two constant hex digit tables, so calls need no particular order. The
 * parsing helpers catch their exceptions and return null or the input instead of throwing.
 */
package io.bidmachine.util

import android.Manifest
import android.app.DownloadManager
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.AssetManager
import android.graphics.Color
import android.graphics.Rect
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.util.Base64
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import io.bidmachine.core.CoreUtils
import androidx.annotation.ColorRes
import androidx.annotation.RequiresPermission
import org.json.JSONArray
import org.json.JSONObject
import java.io.Closeable
import java.io.File
import java.io.Flushable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder
import java.util.Arrays
import java.util.Comparator
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

object Conversions {

    /**
     * Indexed by a nibble value from 0 to 15; toHex uses this lowercase table and toHexWithColons
     * uses the uppercase one below.
     */
    private val lowerHexChars = "0123456789abcdef".toCharArray()
    private val upperHexChars = "0123456789ABCDEF".toCharArray()

    @JvmStatic
    fun unzip(bytes: ByteArray): ByteArray? = ConversionHelper.unzip(bytes)

    @JvmStatic
    fun jsonList(jsonArray: JSONArray): List<Any?> = ConversionHelper.listFromJson(jsonArray)

    @JvmStatic
    fun copyToFile(inputStream: InputStream, file: File) = ConversionHelper.copyToFile(inputStream, file)

    @JvmStatic
    fun closeQuietly(stream: OutputStream?) {
        CoreUtils.closeQuietly(stream)
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        CoreUtils.closeQuietly(closeable)
    }

    @JvmStatic
    fun flushQuietly(flushable: Flushable?) {
        CoreUtils.flushQuietly(flushable)
    }

    /**
     * Passing null explicitly binds this call to the two-parameter overload rather than to itself;
     * the asLong, asBoolean, asFloat and asInteger one-argument overloads below work the same way.
     */
    @JvmStatic
    fun asString(any: Any?): String? = asString(any, null)

    @JvmStatic
    fun asString(any: Any?, defValue: String? = null): String? = ConversionHelper.asString(any, defValue)

    @JvmStatic
    fun toJsonArray(list: List<*>): JSONArray {
        return ConversionHelper.toJsonArray(list)
    }

    @JvmStatic
    fun capitalize(value: String): String {
        if (value.isEmpty()) {
            return value
        }
        return value.substring(0, 1).uppercase(Locale.getDefault()) +
                value.substring(1).lowercase(Locale.getDefault())
    }

    @JvmStatic
    fun capitalizeAny(value: Any): String {
        return ConversionHelper.capitalize(value)
    }

    @JvmStatic
    fun asLong(o: Any?): Long? {
        return asLong(o, null)
    }

    @JvmStatic
    fun asLong(o: Any?, defValue: Long? = null): Long? {
        return ConversionHelper.asLong(o, defValue)
    }

    // Handler on the current thread's looper, or on the main looper when there is none
    @JvmStatic
    fun mainHandler(): Handler {
        return Handler(Looper.myLooper() ?: Looper.getMainLooper())
    }

    @JvmStatic
    @JvmOverloads
    fun base64Text(data: String, flags: Int = Base64.NO_WRAP): String? {
        return ConversionHelper.base64Text(data, flags)
    }

    @JvmStatic
    @JvmOverloads
    fun base64Bytes(bytes: ByteArray, flags: Int = Base64.NO_WRAP): ByteArray? {
        return ConversionHelper.base64Bytes(bytes, flags)
    }

    @JvmStatic
    @JvmOverloads
    fun decodeBase64(base64: String, flags: Int = Base64.NO_WRAP): ByteArray? {
        return ConversionHelper.decodeBase64(base64, flags)
    }

    @JvmStatic
    @JvmOverloads
    fun encodeBase64(bytes: ByteArray, flags: Int = Base64.NO_WRAP): String? {
        return ConversionHelper.encodeBase64(bytes, flags)
    }

    @JvmStatic
    @JvmOverloads
    fun base64String(bytes: ByteArray, flags: Int = Base64.NO_WRAP): String? {
        return ConversionHelper.base64String(bytes, flags)
    }

    @JvmStatic
    fun powerManager(context: Context): PowerManager? {
        return ConversionHelper.powerManager(context)
    }

    @JvmStatic
    fun dpToPx(context: Context, dpValue: Float): Int {
        // Delegates to Lauter_2.Newsdealer with the unchanged arguments.
        return Lauter_2.Newsdealer(context, dpValue)
    }

    @JvmStatic
    fun clipboardManager(context: Context): ClipboardManager? {
        return context.clipboardManager()
    }

    @JvmStatic
    fun asBoolean(o: Any?): Boolean? {
        return asBoolean(o, null)
    }

    @JvmStatic
    fun asBoolean(o: Any?, defValue: Boolean? = null): Boolean? {
        return ConversionHelper.asBoolean(o, defValue)
    }

    @JvmStatic
    fun <K, V> putAllIfAny(to: MutableMap<K, V>, from: Map<K, V>?) {
        ConversionHelper.putAllIfAny(to, from)
    }

    @JvmStatic
    fun <K, V> putAll(to: MutableMap<K, V>, from: Map<K, V>?) {
        CoreUtils.putAllIfNotNull(to, from)
    }

    @JvmStatic
    @RequiresPermission(value = Manifest.permission.ACCESS_COARSE_LOCATION, conditional = true)
    fun locationLast(context: Context): Location? {
        return LocationUtils.getLastLocation(context)
    }

    @JvmStatic
    fun decodeUrl(url: String?): String? {
        var decoded = url
        // Both null and "" return null, never the empty input.
        if (url.isNullOrEmpty()) {
            return null
        }
        // Strings that java.net.URL accepts are returned unchanged; anything else is form-decoded
        // as UTF-8, so "a%20b+c" becomes "a b c".
        if (!isUrl(url)) {
            try {
                decoded = URLDecoder.decode(url, "UTF-8")
            } catch (ignored: UnsupportedEncodingException) {
            } catch (ignored: IllegalArgumentException) {
            }
        }
        return decoded
    }

    @JvmStatic
    fun parseUri(url: String?): Uri? {
        var uri: Uri? = null
        try {
            // The input goes through decodeUrl first, and any Throwable from decoding or parsing
            // leaves the result null.
            uri = Uri.parse(decodeUrl(url))
        } catch (ignored: Throwable) {
        }
        return uri
    }

    @JvmStatic
    fun isUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        var isUrl = true
        try {
            URL(url)
        } catch (e: Throwable) {
            isUrl = false
        }
        return isUrl
    }

    @JvmStatic
    fun isHttpUrl(url: String) = url.startsWith("http://") || url.startsWith("https://")

    @JvmStatic
    fun isHttpUri(uri: Uri?): Boolean {
        return uri != null && isHttpUrl(uri.toString())
    }

    @JvmStatic
    fun toHex(data: ByteArray?): String? {
        if (data == null) {
            return null
        }
        val len = data.size
        if (len == 0) {
            return ""
        }
        // Each byte becomes two characters, so the length is len shl 1, for example 6 for 3 bytes.
        val out = CharArray(len shl 1)
        var i = 0
        var j = 0
        while (i < data.size) {
            // Kotlin infix calls evaluate left to right, so this is (0xF0 and b) ushr 4; the mask
            // drops the sign extension from toInt, and byte 0xFF (-1) maps to index 15, 'f'.
            // [0x0A, 0xFF] gives "0aff".
            out[j++] = lowerHexChars[0xF0 and data[i].toInt() ushr 4]
            out[j++] = lowerHexChars[0x0F and data[i].toInt()]
            i++
        }
        return String(out)
    }

    @JvmStatic
    fun toHexWithColons(bytes: ByteArray?): String? {
        if (bytes == null) {
            return null
        }
        val len = bytes.size
        if (len == 0) {
            return ""
        }
        // Two characters per byte plus a colon between neighbours: 2 bytes need 5 characters, as
        // in "0A:FF".
        val hexChars = CharArray(len * 3 - 1)
        var charIndex = 0
        for (byteIndex in bytes.indices) {
            // Masking with 0xFF turns a negative byte into 0..255 before the nibbles are split.
            val v = bytes[byteIndex].toInt() and 0xFF
            hexChars[charIndex++] = upperHexChars[v ushr 4]
            hexChars[charIndex++] = upperHexChars[v and 0x0F]
            // The colon is skipped after the last byte, which keeps the array exactly len * 3 - 1
            // long.
            if (byteIndex < bytes.size - 1) {
                hexChars[charIndex++] = ':'
            }
        }
        return String(hexChars)
    }

    @JvmStatic
    fun redFraction(color: Int): Float {
        // Color.red takes bits 16 to 23 of the ARGB int, so 0xFF804020 gives 128, which
        // ConversionHelper.ratio receives together with 255f.
        return ConversionHelper.ratio(Color.red(color), 255f)
    }

    @JvmStatic
    fun greenFraction(color: Int): Float {
        return ConversionHelper.ratio(Color.green(color), 255f)
    }

    @JvmStatic
    fun blueFraction(color: Int): Float {
        return ConversionHelper.ratio(Color.blue(color), 255f)
    }

    @JvmStatic
    fun spToPx(context: Context, dpValue: Float): Int {
        return ConversionHelper.spToPx(context, dpValue)
    }

    @JvmStatic
    fun dimension(context: Context, dpValue: Float): Int {
        return ConversionHelper.dimension(context, dpValue)
    }

    @JvmStatic
    fun dimension(context: Context, resId: Int, statePercent: Float): Int {
        return ConversionHelper.dimension(context, resId, statePercent)
    }

    @JvmStatic
    fun roundedRatio(stateRequirement: Float, allocation: Float): Int {
        // Adding 0.5 before toInt rounds a positive quotient half up: allocation 7 and
        // stateRequirement 2 give 3.5 + 0.5 = 4.
        return (allocation / stateRequirement + 0.5f).toInt()
    }

    @JvmStatic
    fun asFloat(o: Any?): Float? {
        return asFloat(o, null)
    }

    @JvmStatic
    fun asFloat(o: Any?, defValue: Float? = null): Float? {
        return ConversionHelper.asFloat(o, defValue)
    }

    @JvmStatic
    fun asDouble(o: Any?, defValue: Double? = null): Double? {
        return ConversionHelper.asDouble(o, defValue)
    }

    @Suppress("unused")
    @JvmStatic
    fun clampedDouble(o: Any?): Double? {
        // No range limiting happens here; the result is asDouble with a null default.
        return asDouble(o, null)
    }

    @JvmStatic
    fun asInteger(o: Any?): Int? {
        return asInteger(o, null)
    }

    @JvmStatic
    fun asInteger(o: Any?, defValue: Int? = null): Int? {
        return ConversionHelper.asInteger(o, defValue)
    }

    @JvmStatic
    fun parseColorOrNull(ofHex: String?): Int? {
        var result: Int? = null
        if (!ofHex.isNullOrEmpty()) {
            try {
                // A six-digit "#FF0000" is given full alpha and yields 0xFFFF0000; text that
                // Color.parseColor rejects throws and is swallowed, leaving null.
                result = Color.parseColor(ofHex)
            } catch (ignored: Throwable) {
            }
        }
        return result
    }

    @JvmStatic
    fun toJsonObject(map: Map<*, *>): JSONObject {
        return ConversionHelper.toJsonObject(map)
    }

    @JvmStatic
    fun mapFromJson(jsonObject: JSONObject): Map<String, Any?> {
        return ConversionHelper.mapFromJson(jsonObject)
    }

    @JvmStatic
    fun <T> invokeIfPresent(value: T?, action: io.bidmachine.Executable<T>) {
        if (value != null) {
            // The action runs only when the value is non-null; a null value does nothing.
            action.execute(value)
        }
    }

    @JvmStatic
    fun normalizedText(value: String): String {
        return ConversionHelper.normalizedText(value)
    }

    @JvmStatic
    fun isAvailable(context: Context, name: String?): Boolean {
        return CoreUtils.hasPermission(context, name)
    }

    @JvmStatic
    fun <T> addAllIfAny(to: MutableCollection<T>, from: Collection<T>?) {
        ConversionHelper.addAllIfAny(to, from)
    }

    @JvmStatic
    fun <T> addAll(to: MutableCollection<T>, from: Collection<T>?) {
        ConversionHelper.addAll(to, from)
    }

    @JvmStatic
    inline fun <reified T> sortCopyOnWrite(list: CopyOnWriteArrayList<T>, comparator: Comparator<T>) {
        // sorts a snapshot, then writes the entries back in place
        val entries = list.toTypedArray()
        Arrays.sort(entries, comparator)
        for (i in entries.indices) {
            // Each set on a CopyOnWriteArrayList copies the backing array, so the write-back costs
            // n copies and readers can see a partly reordered list until the loop ends.
            list[i] = entries[i]
        }
    }

    @JvmStatic
    fun <T : Keyed?> findByLabel(value: String?, from: Array<out T?>): T? {
        // The helper takes the array first and the label second.
        return ConversionHelper.findByLabel(from, value)
    }

    @JvmStatic
    fun intentFromReceiver(receiver: BroadcastReceiver, context: Context, intentFilter: IntentFilter): Intent? {
        return ConversionHelper.intentFromReceiver(context, receiver, intentFilter)
    }

    @JvmStatic
    fun isMediaMounted(): Boolean {
        // Only MEDIA_MOUNTED counts, so a read-only mount returns false.
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    @JvmStatic
    fun formattedText(value: String): String {
        return ConversionHelper.formattedText(value)
    }

    @JvmStatic
    fun valueOrDefault(value: String?, defaultValue: String): String {
        return CoreUtils.defaultIfEmpty(value, defaultValue)
    }

    // JSON containers become Kotlin maps and lists, JSONObject.NULL becomes null
    @JvmStatic
    fun asJsonSafe(value: Any?): Any? {
        return when (value) {
            null -> null
            // This branch compares with equals and catches the JSONObject.NULL sentinel, which is
            // not a JSONObject instance and would otherwise be returned unchanged by else.
            JSONObject.NULL -> null
            is JSONObject -> ConversionHelper.mapFromJson(value)
            is JSONArray -> ConversionHelper.listFromJson(value)
            else -> value
        }
    }

    // lists and maps become their JSON counterparts
    @JvmStatic
    fun normalizeCollection(value: Any?): Any? {
        // Only List and Map are converted; sets, arrays and scalars are returned as they are.
        return when (value) {
            null -> null
            is List<*> -> ConversionHelper.toJsonArray(value)
            is Map<*, *> -> ConversionHelper.toJsonObject(value)
            else -> value
        }
    }

    @JvmStatic
    fun intentFilterIntent(context: Context, intentFilter: IntentFilter): Intent? {
        return ConversionHelper.stickyIntent(context, intentFilter)
    }

    @JvmStatic
    fun colorResource(context: Context, @ColorRes colorResId: Int): Int {
        return ConversionHelper.colorResource(context, colorResId)
    }

    @JvmStatic
    fun rectOverlapRatio(mainRect: Rect, coverRect: Rect): Float {
        // Returns the fraction of mainRect left uncovered by coverRect, not the covered part; an
        // empty mainRect returns 0 instead of dividing by zero.
        val mainArea = mainRect.width() * mainRect.height()
        if (mainArea == 0) {
            return 0f
        }
        val sx1 = Math.min(mainRect.right.toDouble(), coverRect.right.toDouble()).toInt()
        val sx2 = Math.max(mainRect.left.toDouble(), coverRect.left.toDouble()).toInt()
        val sy1 = Math.min(mainRect.bottom.toDouble(), coverRect.bottom.toDouble()).toInt()
        val sy2 = Math.max(mainRect.top.toDouble(), coverRect.top.toDouble()).toInt()
        // A negative span means the rectangles do not meet on that axis, so it is clamped to 0 and
        // nothing is subtracted.
        val coverAreaX = Math.max(0.0, (sx1 - sx2).toDouble()).toInt()
        val coverAreaY = Math.max(0.0, (sy1 - sy2).toDouble()).toInt()
        val visibleArea = mainArea - coverAreaX * coverAreaY
        // For main (0,0,10,10) and cover (5,5,15,15), the overlap is 5 × 5 = 25, the visible area
        // is 75, and the result is 0.75.
        return visibleArea.toFloat() / mainArea
    }

    @JvmStatic
    fun windowManager(context: Context): WindowManager? {
        return ConversionHelper.windowManager(context)
    }

    @JvmStatic
    fun wifiOrConnectivity(context: Context): ConnectivityManager? {
        return CoreUtils.getConnectivityManager(context)
    }

    @JvmStatic
    fun readStreamText(inputStream: InputStream): String? {
        return CoreUtils.readStreamToString(inputStream)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun copyStream(inputStream: InputStream, outputStream: OutputStream, bufSize: Int = 1024): Long {
        val buffer = ByteArray(bufSize)
        var total = 0L
        while (true) {
            val read = inputStream.read(buffer)
            // read returns -1 at end of stream; a zero-length buffer makes it return 0 at once, so
            // bufSize 0 copies nothing and returns 0.
            if (read <= 0) {
                return total
            }
            outputStream.write(buffer, 0, read)
            // The total is kept as Long so copies larger than Int.MAX_VALUE bytes are still
            // counted correctly.
            total += read.toLong()
        }
    }

    @JvmStatic
    fun assetText(assetManager: AssetManager, fileName: String): String? {
        return ConversionHelper.assetText(assetManager, fileName)
    }

    @JvmStatic
    fun telephony(context: Context): TelephonyManager? {
        return ConversionHelper.telephony(context)
    }

    @JvmStatic
    fun sensorManager(context: Context): SensorManager? {
        return ConversionHelper.sensorManager(context)
    }

    @JvmStatic
    fun audioManager(context: Context): AudioManager? {
        return ConversionHelper.audioManager(context)
    }

    @JvmStatic
    fun locationManager(context: Context): LocationManager? {
        return ConversionHelper.locationManager(context)
    }

    @JvmStatic
    fun bluetoothManager(context: Context): BluetoothManager? {
        return ConversionHelper.bluetoothManager(context)
    }

    @JvmStatic
    fun downloadManager(context: Context): DownloadManager? {
        return ConversionHelper.downloadManager(context)
    }

    @JvmStatic
    fun inputMethodManager(context: Context): InputMethodManager? {
        return MiscUtils.inputMethodManager(context)
    }

}
