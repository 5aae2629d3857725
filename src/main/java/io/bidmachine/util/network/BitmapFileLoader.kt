/*
 * Reads a URL response as a bitmap: a FileLoader built from the given files saves the response to
 * disk, and that saved file is decoded with the caller's decode options.
 */
package io.bidmachine.util.network

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.bidmachine.util.BitmapUtils
import java.io.File
import java.net.URLConnection

class BitmapFileLoader(
    context: Context,
    file: File,
    secondaryFile: File? = null,
    private val decodeOptions: BitmapFactory.Options,
) : ResponseReader<Bitmap> {

    /**
     * Created once per instance, so every read call goes through the same FileLoader.
     */
    private val fileLoader = FileLoader(context, file, secondaryFile)

    // Saves the response to a file, then decodes that file into a bitmap.
    override fun read(urlConnection: URLConnection): Bitmap? {
        val file = fileLoader.load(urlConnection)
        return BitmapUtils.decodeFile(file, decodeOptions)
    }

}
