// Stands in for BidMachine's network file helpers (not in the tree): a loader saving a response
// body to a file (falling back to a second file when the first cannot be written) and a Uri for
// a file.
package io.bidmachine.util.network

import android.content.Context
import android.net.Uri
import java.io.File
import java.net.URLConnection

class FileLoader(private val context: Context, private val file: File, private val secondaryFile: File? = null) {
    fun load(urlConnection: URLConnection): File {
        val target = runCatching { save(urlConnection, file) }.getOrElse { error ->
            secondaryFile?.let { save(urlConnection, it) } ?: throw error
        }
        return target
    }

    private fun save(urlConnection: URLConnection, target: File): File {
        target.parentFile?.mkdirs()
        urlConnection.getInputStream().use { input -> target.outputStream().use { input.copyTo(it) } }
        return target
    }
}

object UriFactory {
    @JvmStatic
    fun fromFile(file: File): Uri = Uri.fromFile(file)
}
