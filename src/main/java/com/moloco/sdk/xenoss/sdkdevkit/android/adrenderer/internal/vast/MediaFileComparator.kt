package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.VastMediaFile

/**
 * Comparator for [VastMediaFile] entries.
 *
 * @property targetScore target score to compare media files against
 * @property duration optional media duration in milliseconds used for scoring
 * @property screenWidth optional screen width for dimension proximity scoring
 * @property screenHeight optional screen height for dimension proximity scoring
 */
class MediaFileComparator(
    val targetScore: Double,
    val duration: Long? = null,
    val screenWidth: Int? = null,
    val screenHeight: Int? = null,
) : Comparator<VastMediaFile> {
    /**
     * Compares two media files by the number of comparison metrics each one wins.
     * Returns negative if [mf1] is better, positive if [mf2] is better, or 0 if equal.
     */
    override fun compare(mf1: VastMediaFile, mf2: VastMediaFile): Int {
        // mf1 and mf2 are passed as l and r, so aCount is the number of points won by mf1.
        val (aCount, bCount) = countFileWins(
            l = mf1,
            r = mf2,
            targetScore = targetScore,
            duration = duration,
            screenWidth = screenWidth,
            screenHeight = screenHeight,
        )
        // The counts are swapped so the file with more wins sorts first. Example: mf1 winning 2
        // points to 1 gives a negative result. Equal counts give 0.
        return bCount.compareTo(aCount)
    }
}
