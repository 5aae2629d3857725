// Stands in for BidMachine's bitmap, Base64 and stream extension helpers (not in the tree): what
// util/BitmapUtils.kt and rendering/utils/DrawableLoader.kt call.
package io.bidmachine.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.Closeable
import java.io.File
import java.io.InputStream

/** Decodes the bytes; a failure is thrown to the caller. */
fun ByteArray.decodeBitmap(options: BitmapFactory.Options): Bitmap? = BitmapFactory.decodeByteArray(this, 0, size, options)

/** Decodes the bytes, or null on any failure. */
fun ByteArray.decodeBitmapOrNull(options: BitmapFactory.Options): Bitmap? = runCatching { decodeBitmap(options) }.getOrNull()

/** Decodes the file, or null when it is missing or cannot be decoded. */
fun File.decodeBitmapFile(options: BitmapFactory.Options): Bitmap? = runCatching { BitmapFactory.decodeFile(path, options) }.getOrNull()

/** Writes the bitmap as lossless PNG; false when it could not be written. */
fun Bitmap.compressTo(outputStream: java.io.OutputStream): Boolean = runCatching { compress(Bitmap.CompressFormat.PNG, 100, outputStream) }.getOrDefault(false)

fun Bitmap.recycleSafely() {
    runCatching { if (!isRecycled) recycle() }
}

fun Closeable?.closeSafely() {
    runCatching { this?.close() }
}

fun InputStream?.closeInputSafely() {
    runCatching { this?.close() }
}

/** The Base64 part of a data URI ("data:image/png;base64,AAAA" gives "AAAA"), or the text itself when it has no such prefix. */
fun String.toBase64Payload(): String? = substringAfter("base64,", this).takeIf { it.isNotEmpty() }

/** The decoded bytes, or null when the text is not Base64. */
fun String.decodeBase64(flags: Int): ByteArray? = runCatching { android.util.Base64.decode(this, flags) }.getOrNull()

/** The decoded bitmap, or null. */
fun ByteArray.toBitmap(): Bitmap? = decodeBitmapOrNull(BitmapFactory.Options())

fun Bitmap.toBitmapDrawable(context: android.content.Context): android.graphics.drawable.BitmapDrawable =
    android.graphics.drawable.BitmapDrawable(context.resources, this)
