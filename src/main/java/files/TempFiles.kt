/*
 * Gathers temp-storage file helpers behind one stateless object, with each call forwarding to
 * FileOperations, RenderingFiles, CoreUtils or UriFactory; @JvmStatic lets Java call them as
 * static methods. A caller gets a directory from getTempDir or getExternalTempDir, which may
 * return null, then creates, finds, moves or clears files inside it. The lookup and creation
 * helpers accept a null directory.
 */
package files

import android.content.Context
import android.net.Uri

import io.bidmachine.util.Lauter_2
import io.bidmachine.core.CoreUtils
import io.bidmachine.rendering.utils.RenderingFiles
import io.bidmachine.util.network.UriFactory

import java.io.File
import java.math.BigInteger

object TempFiles {
    /**
     * Prefix used by createTempFile's default argument and by createDefaultTempFile.
     */
    const val DEFAULT_PREFIX = "temp"

    @JvmStatic
    fun getTempDir(context: Context): File? = FileOperations.getTempDir(context)

    @JvmStatic
    fun getExternalTempDir(context: Context): File? = FileOperations.getExternalTempDir(context)

    @JvmStatic
    fun isStorageAvailable(): Boolean = CoreUtils.isStorageAvailable()

    @JvmStatic
    fun clearDir(dir: File) {
        FileOperations.clearDir(dir)
    }

    @JvmStatic
    fun fileToUri(file: File?): Uri? = RenderingFiles.toUri(file)

    @JvmStatic
    fun clearTempFiles(dir: File, filePrefix: String) {
        FileOperations.clearTempFiles(dir, filePrefix)
    }

    @JvmStatic
    fun findFileByUrl(directory: File?, url: String): File? = FileOperations.findFileByUrl(directory, url)

    /**
     * Unlike findChildFile, this always returns a non-null File, even when dir is null.
     */
    @JvmStatic
    fun resolveChildFile(dir: File?, childPathname: String): File = FileOperations.resolveChildFile(dir, childPathname)

    @JvmStatic
    fun findChildFile(parent: File?, childPathname: String): File? = FileOperations.findChildFile(parent, childPathname)

    @JvmStatic
    fun matchesPrefix(file: File, prefix: String): Boolean = RenderingFiles.startsWithPrefix(file, prefix)

    @JvmStatic
    fun createTempFile(dir: File?, tempFilePrefix: String = DEFAULT_PREFIX): File =
        FileOperations.createTempFile(dir, tempFilePrefix)

    @JvmStatic
    fun createDefaultTempFile(dir: File?): File = createTempFile(dir, DEFAULT_PREFIX)

    @JvmStatic
    fun fileKey(file: File): String? = FileOperations.fileKey(file)

    @JvmStatic
    fun moveFileTo(from: File, to: File): Boolean = FileOperations.moveFileTo(from, to)

    @JvmStatic
    fun containsText(file: File, text: String): Boolean = FileOperations.containsText(file, text)

    @JvmStatic
    fun isEmptyFile(file: File?): Boolean = RenderingFiles.isEmptyFile(file)

    @JvmStatic
    fun isValidFile(file: File?): Boolean = FileOperations.isValidFile(file)

    /**
     * Unlike fileToUri, this takes a non-null file and returns a non-null Uri built by UriFactory.
     */
    @JvmStatic
    fun toContentUri(file: File): Uri = UriFactory.fromFile(file)

    // Base-36 text of the bytes Lauter_2 derives from the URL, or null when it yields none.
    @JvmStatic
    fun urlToKey(url: String): String? =
        CoreUtils.md5(url.toByteArray(Charsets.UTF_8))?.let { BigInteger(it).abs().toString(36) }
}
