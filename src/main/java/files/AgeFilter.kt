/*
 * Filters files by age: accept defers to RenderingFiles.isOlderThan against one cutoff date,
 * computed once at construction from daysOld.
 */
package files

import java.io.File
import java.util.Date

class AgeFilter(daysOld: Int = DEFAULT_DAYS) : java.io.FileFilter {

    companion object {
        private const val DEFAULT_DAYS = 3
    }

    private val cutoff: Date = io.bidmachine.rendering.utils.CommonUtils.daysAgo(daysOld)

    override fun accept(file: File): Boolean {
        return io.bidmachine.rendering.utils.RenderingFiles.isOlderThan(file, cutoff)
    }
}
