// Stands in for BidMachine's conversion helper (not in the tree), the body behind util/Conversions.kt:
// value conversions (through the tree's util/conversion converters), JSON to and from maps and lists,
// Base64, gzip, streams, sizes, system services and sticky intents. Members Conversions.kt calls only.
package io.bidmachine.util

import android.app.DownloadManager
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.AssetManager
import android.hardware.SensorManager
import android.location.LocationManager
import android.media.AudioManager
import android.os.Build
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.util.Base64
import android.util.TypedValue
import android.view.WindowManager
import io.bidmachine.core.CoreUtils
import io.bidmachine.util.conversion.BooleanConverter
import io.bidmachine.util.conversion.DoubleConverter
import io.bidmachine.util.conversion.FloatConverter
import io.bidmachine.util.conversion.IntConverter
import io.bidmachine.util.conversion.LongConverter
import io.bidmachine.util.conversion.StringConverter
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.InputStream
import java.util.Locale
import java.util.zip.GZIPInputStream

internal object ConversionHelper {

    fun asString(o: Any?, defValue: String?): String? = StringConverter().toOrDefault(o, defValue)
    fun asLong(o: Any?, defValue: Long?): Long? = LongConverter().toOrDefault(o, defValue)
    fun asBoolean(o: Any?, defValue: Boolean?): Boolean? = BooleanConverter().toOrDefault(o, defValue)
    fun asFloat(o: Any?, defValue: Float?): Float? = FloatConverter().toOrDefault(o, defValue)
    fun asDouble(o: Any?, defValue: Double?): Double? = DoubleConverter().toOrDefault(o, defValue)
    fun asInteger(o: Any?, defValue: Int?): Int? = IntConverter().toOrDefault(o, defValue)

    fun capitalize(value: Any): String = CoreUtils.capitalize(value.toString())
    fun normalizedText(value: String): String = value.trim().lowercase(Locale.ROOT)
    fun formattedText(value: String): String = value.trim().replace(Regex("\\s+"), " ")
    fun ratio(value: Int, total: Float): Float = value / total

    /** Gzip-compressed bytes inflated; null when they are not gzip. */
    fun unzip(bytes: ByteArray): ByteArray? = runCatching { GZIPInputStream(bytes.inputStream()).use { it.readBytes() } }.getOrNull()

    /** Writes the stream into the file (its folder created); false on any failure. */
    fun copyToFile(inputStream: InputStream, file: File): Boolean = runCatching {
        file.parentFile?.mkdirs()
        file.outputStream().use { Conversions.copyStream(inputStream, it) }
        true
    }.getOrDefault(false)

    fun assetText(assetManager: AssetManager, fileName: String): String? =
        runCatching { CoreUtils.readStreamToString(assetManager.open(fileName)) }.getOrNull()

    // JSON: JSONObject.NULL reads as null; nested objects and arrays become maps and lists, and back
    fun mapFromJson(json: JSONObject): Map<String, Any?> = json.keys().asSequence().associateWith { Conversions.asJsonSafe(json.opt(it)) }
    fun listFromJson(json: JSONArray): List<Any?> = (0 until json.length()).map { Conversions.asJsonSafe(json.opt(it)) }
    fun toJsonObject(map: Map<*, *>): JSONObject = JSONObject().apply { map.forEach { (k, v) -> put(k.toString(), Conversions.normalizeCollection(v) ?: JSONObject.NULL) } }
    fun toJsonArray(list: List<*>): JSONArray = JSONArray().apply { list.forEach { put(Conversions.normalizeCollection(it) ?: JSONObject.NULL) } }

    fun base64Text(data: String, flags: Int): String? = encodeBase64(data.toByteArray(Charsets.UTF_8), flags)
    fun base64Bytes(bytes: ByteArray, flags: Int): ByteArray? = runCatching { Base64.encode(bytes, flags) }.getOrNull()
    fun encodeBase64(bytes: ByteArray, flags: Int): String? = runCatching { Base64.encodeToString(bytes, flags) }.getOrNull()
    fun base64String(bytes: ByteArray, flags: Int): String? = encodeBase64(bytes, flags)
    fun decodeBase64(base64: String, flags: Int): ByteArray? = runCatching { Base64.decode(base64, flags) }.getOrNull()

    fun spToPx(context: Context, sp: Float): Int =
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics))
    fun dimension(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
    /** A dimension resource scaled by a fraction; 0 when the resource is missing. */
    fun dimension(context: Context, resId: Int, statePercent: Float): Int =
        runCatching { (context.resources.getDimension(resId) * statePercent).toInt() }.getOrDefault(0)
    fun colorResource(context: Context, colorResId: Int): Int = context.getColor(colorResId)

    fun <K, V> putAllIfAny(to: MutableMap<K, V>, from: Map<K, V>?) {
        if (!from.isNullOrEmpty()) to.putAll(from)
    }
    fun <T> addAllIfAny(to: MutableCollection<T>, from: Collection<T>?) {
        if (!from.isNullOrEmpty()) to.addAll(from)
    }
    fun <T> addAll(to: MutableCollection<T>, from: Collection<T>?) {
        if (from != null) to.addAll(from)
    }

    /** The first entry whose key is the given value. */
    fun <T : Keyed?> findByLabel(from: Array<out T?>, value: String?): T? = from.firstOrNull { it != null && it.key == value }

    /** Registers the receiver (not exported) and gives the filter's sticky intent, if any. */
    fun intentFromReceiver(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter): Intent? = runCatching {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else context.registerReceiver(receiver, filter)
    }.getOrNull()
    fun stickyIntent(context: Context, filter: IntentFilter): Intent? = intentFromReceiver(context, null, filter)

    private inline fun <reified T> Context.service(): T? = runCatching { getSystemService(T::class.java) }.getOrNull()
    fun powerManager(context: Context): PowerManager? = context.service()
    fun windowManager(context: Context): WindowManager? = context.service()
    fun telephony(context: Context): TelephonyManager? = context.service()
    fun sensorManager(context: Context): SensorManager? = context.service()
    fun audioManager(context: Context): AudioManager? = context.service()
    fun locationManager(context: Context): LocationManager? = context.service()
    fun bluetoothManager(context: Context): BluetoothManager? = context.service()
    fun downloadManager(context: Context): DownloadManager? = context.service()
}
