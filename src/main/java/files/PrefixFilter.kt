/*
 * Adapts TempFiles.matchesPrefix into a FileFilter bound to one prefix.
 */
package files

import java.io.File

class PrefixFilter(private val prefix: String) : java.io.FileFilter {

    override fun accept(file: File) = TempFiles.matchesPrefix(file, prefix)
}
