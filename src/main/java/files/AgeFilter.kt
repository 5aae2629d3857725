package files

import java.io.File
import java.util.Date

class AgeFilter(daysOld: Int = DEFAULT_DAYS) : FileMatcher {

    companion object {
        private const val DEFAULT_DAYS = 3
    }

    /**
     * Fixed once at construction; a long-lived filter never moves its cutoff.
     */
    private val cutoff: Date = io.bidmachine.util.Freakpot_2.Zenvirio(daysOld)

    override fun accept(file: File): Boolean {
        return io.bidmachine.util.Freakpot_2.Ralbetec(file.lastModified(), cutoff)
    }
}
