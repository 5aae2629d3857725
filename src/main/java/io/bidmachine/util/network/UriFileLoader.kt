package io.bidmachine.util.network

import android.content.Context
import android.net.Uri
import java.io.File
import java.net.URLConnection

/**
 * Shares FileLoader handling with BitmapFileLoader but returns a Uri, leaving callers to read the
 * saved file.
 */
class UriFileLoader(
    context: Context,
    file: File,
    secondaryFile: File? = null,
) : ResponseReader<Uri> {

    private val fileLoader = FileLoader(context, file, secondaryFile)

    // Saves the response to a file and returns a Uri pointing to it.
    override fun read(urlConnection: URLConnection): Uri {
        val file = fileLoader.load(urlConnection)
        return UriFactory.fromFile(file)
    }

}
