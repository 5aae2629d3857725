/*
 * Turns raw image bytes into re-encoded bitmaps or files, using BitmapFactory options that default
 * to RGB_565. saveToFile and decodeBytesSafely both clear inJustDecodeBounds and then go through
 * compressBytes, which decodes the bytes with decodeByteArray and writes the result with
 * compressTo. decodeBytesSafely then decodes the compressed output back into a Bitmap. Failures
 * come back as false or null rather than exceptions, except in decodeBytes, which declares
 * Throwable.
 */
package io.bidmachine.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

internal object BitmapUtils {

    @JvmStatic
    fun defaultOptions() = BitmapFactory.Options().apply {
        // RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888 and drops alpha, so
        // a 100x100 image takes 20,000 bytes rather than 40,000.
        inPreferredConfig = Bitmap.Config.RGB_565
    }

    @JvmStatic
    fun decodeByteArray(
        byteImage: ByteArray,
        bitmapFactoryOptions: BitmapFactory.Options,
    ): Bitmap? {
        return byteImage.decodeBitmapOrNull(bitmapFactoryOptions)
    }

    @JvmStatic
    fun saveToFile(
        file: File,
        byteImage: ByteArray,
    ): Boolean {
        return saveToFile(file, byteImage, defaultOptions())
    }

    @JvmStatic
    fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycleSafely()
    }

    @JvmStatic
    fun compressBytes(
        byteImage: ByteArray,
        outputStream: OutputStream,
    ): Boolean {
        return compressBytes(byteImage, outputStream, defaultOptions())
    }

    @JvmStatic
    fun decodeByteArray(byteImage: ByteArray): Bitmap? {
        return decodeBytesSafely(byteImage, defaultOptions())
    }

    @JvmStatic
    fun saveToFile(
        file: File,
        byteImage: ByteArray,
        bitmapFactoryOptions: BitmapFactory.Options,
    ): Boolean {
        // With inJustDecodeBounds true the decoder returns only dimensions and no bitmap, so
        // compressBytes would always fail; this also changes the caller's options object.
        bitmapFactoryOptions.inJustDecodeBounds = false
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(file)
            // The stream is closed on every exit path, and false is returned when either decoding
            // or compression fails.
            if (!compressBytes(byteImage, out, bitmapFactoryOptions)) {
                out.closeSafely()
                return false
            }
        } catch (ignored: Throwable) {
            out.closeSafely()
            return false
        }
        out.closeSafely()
        return true
    }

    @JvmStatic
    fun decodeBytesSafely(
        byteImage: ByteArray,
        bitmapFactoryOptions: BitmapFactory.Options,
    ): Bitmap? {
        bitmapFactoryOptions.inJustDecodeBounds = false
        var inputStream: ByteArrayInputStream? = null
        var byteArrayOutputStream: ByteArrayOutputStream? = null
        try {
            // The input length is only the buffer's starting capacity; the stream grows as
            // compressTo writes.
            val out = ByteArrayOutputStream(byteImage.size)
            byteArrayOutputStream = out
            if (!compressBytes(byteImage, out, bitmapFactoryOptions)) {
                byteArrayOutputStream.closeSafely()
                inputStream.closeInputSafely()
                return null
            }
            val inStream = ByteArrayInputStream(out.toByteArray())
            inputStream = inStream
            // decodeStream gets no options here, so this second decode uses BitmapFactory defaults
            // rather than bitmapFactoryOptions.
            val bitmap = BitmapFactory.decodeStream(inStream)
            byteArrayOutputStream.closeSafely()
            inputStream.closeInputSafely()
            return bitmap
        } catch (ignored: Throwable) {
            byteArrayOutputStream.closeSafely()
            inputStream.closeInputSafely()
        }
        return null
    }

    @JvmStatic
    fun decodeFile(
        file: File,
        bitmapFactoryOptions: BitmapFactory.Options,
    ): Bitmap? {
        return file.decodeBitmapFile(bitmapFactoryOptions)
    }

    @JvmStatic
    fun compressBytes(
        byteImage: ByteArray,
        outputStream: OutputStream,
        bitmapFactoryOptions: BitmapFactory.Options = defaultOptions(),
    ): Boolean {
        // A null decode short-circuits to false through the elvis; otherwise the result is
        // whatever compressTo reports.
        return decodeByteArray(byteImage, bitmapFactoryOptions)
            ?.let { bitmap -> bitmap.compressTo(outputStream) } ?: false
    }

    @JvmStatic
    fun compressBitmap(
        bitmap: Bitmap,
        outputStream: OutputStream,
    ): Boolean {
        return bitmap.compressTo(outputStream)
    }

    @JvmStatic
    @Throws(Throwable::class)
    fun decodeBytes(
        byteImage: ByteArray,
        bitmapFactoryOptions: BitmapFactory.Options,
    ): Bitmap? {
        // This call is declared to throw, so callers handle decode errors themselves, unlike the
        // null-returning variants.
        return byteImage.decodeBitmap(bitmapFactoryOptions)
    }

}
