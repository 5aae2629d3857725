// Stands in for BidMachine's file helpers (not in the tree; its util piece `files/` names them in a
// truncated package): temp folders, clearing, lookup by URL key, temp files, moves and checks behind
// files/TempFiles.kt, and the file check of util/DeviceInfo.kt. Members those files call only.
package files

import android.content.Context
import io.bidmachine.core.CoreUtils
import java.io.File

internal object FileOperations {

    /** The "temp" folder of the app's cache, created when missing; null when it cannot be. */
    fun getTempDir(context: Context): File? = File(context.cacheDir, TempFiles.DEFAULT_PREFIX).takeIf { it.isDirectory || it.mkdirs() }

    /** The "temp" folder of the app's external files, while external storage is mounted. */
    fun getExternalTempDir(context: Context): File? =
        if (CoreUtils.isStorageAvailable()) CoreUtils.getOrCreateDir(context, TempFiles.DEFAULT_PREFIX) else null

    /** Deletes everything inside the folder, keeping the folder. */
    fun clearDir(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** Deletes the folder's files whose names start with the prefix. */
    fun clearTempFiles(dir: File, prefix: String) {
        dir.listFiles(PrefixFilter(prefix))?.forEach { if (it.isFile) it.delete() }
    }

    /** The file a URL was saved under (named by its key), if it is there. */
    fun findFileByUrl(directory: File?, url: String): File? = TempFiles.urlToKey(url)?.let { findChildFile(directory, it) }

    fun resolveChildFile(dir: File?, childPathname: String): File = File(dir, childPathname)

    fun findChildFile(parent: File?, childPathname: String): File? = parent?.let { File(it, childPathname) }?.takeIf { it.exists() }

    /** A new empty file in the folder (the system temp folder when null). */
    fun createTempFile(dir: File?, prefix: String): File {
        dir?.mkdirs()
        return File.createTempFile(prefix, null, dir)
    }

    /** The name without extension; null for an unnamed file. */
    fun fileKey(file: File): String? = file.nameWithoutExtension.takeIf { it.isNotEmpty() }

    /** Renames, or copies and deletes across file systems; the target is replaced. */
    fun moveFileTo(from: File, to: File): Boolean {
        if (!from.isFile) return false
        to.parentFile?.mkdirs()
        to.delete()
        return from.renameTo(to) || runCatching { from.copyTo(to, true); from.delete() }.getOrDefault(false)
    }

    fun containsText(file: File, text: String): Boolean = CoreUtils.readFileToString(file)?.contains(text) == true

    /** An existing, readable, non-empty file. */
    fun isValidFile(file: File?): Boolean = file != null && file.isFile && file.canRead() && file.length() > 0
}

internal object FileUtils {
    fun fileExists(file: File): Boolean = file.exists()
}
