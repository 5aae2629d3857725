package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.CreativeType
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.Creative
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.CreativeEntry
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.CreativeGroup
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.VastMediaFile
import kotlin.math.abs

/**
 * Orders [Creative] variants by rank, highest rank first:
 * Creative.Static(4) → Creative.Resource of type JS(3) → other Creative.Resource(2) → Creative.IFrame(1).
 */
private val creativeKindOrder = Comparator<Creative> { l, r ->
    kindRank(r).compareTo(kindRank(l))
}

/**
 * Orders [CreativeEntry] instances by their [Creative] using [creativeKindOrder].
 */
private val creativeEntryOrder = Comparator<CreativeEntry> { l, r ->
    creativeKindOrder.compare(l.creative, r.creative)
}

/**
 * Exposes [creativeEntryOrder] as the default ordering for [CreativeEntry] instances.
 */
internal fun defaultCreativeEntryOrder(): Comparator<CreativeEntry> = creativeEntryOrder

/**
 * Exposes [creativeKindOrder] as the default ordering for [Creative] implementations.
 */
internal fun defaultCreativeKindOrder(): Comparator<Creative> = creativeKindOrder

/**
 * The ranks only matter relative to each other. creativeKindOrder swaps its arguments, so a higher
 * rank sorts earlier. A new Creative subtype needs a rank here before the when compiles.
 */
private fun kindRank(creative: Creative): Int = when (creative) {
    is Creative.Static -> 4
    is Creative.Resource -> if (creative.info.type == CreativeType.JS) 3 else 2
    is Creative.IFrame -> 1
}

/**
 * Returns which of two deltas is closer to zero as `(leftWins, rightWins)`.
 *
 * A missing delta never wins. Equal deltas both win; when only the signs differ,
 * the negative delta wins.
 */
private fun compareDeltaPair(
    leftDelta: Double?,
    rightDelta: Double?,
): Pair<Boolean, Boolean> = when {
    // Both missing gives (false, false), so neither side scores. If only one is missing, the
    // present one wins.
    leftDelta == null || rightDelta == null -> (leftDelta != null) to (rightDelta != null)
    // Both sides score, so an exact tie leaves the final difference unchanged.
    leftDelta == rightDelta -> true to true
    // Example: -2.0 against 2.0 gives (true, false). A value under the target is preferred to one
    // the same distance over it.
    abs(leftDelta) == abs(rightDelta) -> (leftDelta < 0) to (rightDelta < 0)
    abs(leftDelta) < abs(rightDelta) -> true to false
    else -> false to true
}

internal fun mediaFileComparator(
    targetScore: Double,
    duration: Long?,
    screenWidth: Int?,
    screenHeight: Int?,
): Comparator<VastMediaFile> = MediaFileComparator(
    targetScore = targetScore,
    duration = duration,
    screenWidth = screenWidth,
    screenHeight = screenHeight,
)

/**
 * Comparator for [CreativeGroup] instances, optionally using the screen bounds.
 */
internal fun creativeGroupComparator(
    screenWidth: Int?,
    screenHeight: Int?,
): Comparator<CreativeGroup> = CreativeGroupComparator(screenWidth, screenHeight)

/**
 * Counts how many comparison points favor each [CreativeGroup].
 *
 * Comparison points (in order):
 * 1. Area delta – compares `(width * height)` against optional screen bounds.
 * 2. Aspect delta – compares `width / height` ratio with `screenWidth / screenHeight`.
 * 3. Resource presence – prefers groups that include a [Creative.Resource].
 *
 * Returns the number of wins of `l` and of `r`.
 */
internal fun compareGroups(
    l: CreativeGroup,
    r: CreativeGroup,
    screenWidth: Int? = null,
    screenHeight: Int? = null,
): Pair<Int, Int> {
    var lCount = 0
    var rCount = 0

    // A single metric can credit both sides or neither. The two totals can therefore differ from
    // the number of metrics.
    fun tally(result: Pair<Boolean, Boolean>) {
        val (lWins, rWins) = result
        if (lWins) lCount++
        if (rWins) rCount++
    }

    tally(compareGroupAreas(l, r, screenWidth, screenHeight))
    tally(compareAspectGroups(l, r, screenWidth, screenHeight))
    tally(compareHasResource(l, r))

    return lCount to rCount
}

/**
 * Difference between the area `width * height` and the screen area, or `null` when any
 * dimension is missing or zero.
 */
private fun areaDelta(
    width: Int?,
    height: Int?,
    screenWidth: Int?,
    screenHeight: Int?,
): Double? {
    // A zero or missing dimension on either the creative or the screen gives null. That side then
    // cannot win this point.
    if (width == null || height == null || width == 0 || height == 0) return null
    if (screenWidth == null || screenHeight == null || screenWidth == 0 || screenHeight == 0) return null

    // The products are taken in Double so large dimensions cannot overflow Int. Example: 320x480
    // on a 1080x1920 screen gives 153600 - 2073600 = -1920000.0.
    return (width.toDouble() * height.toDouble()) - (screenWidth.toDouble() * screenHeight.toDouble())
}

/**
 * Difference between the aspect ratio `width / height` and the screen's aspect ratio, or `null`
 * when any dimension is missing or zero.
 */
private fun aspectDelta(
    width: Int?,
    height: Int?,
    screenWidth: Int?,
    screenHeight: Int?,
): Double? {
    if (width == null || height == null || width == 0 || height == 0) return null
    if (screenWidth == null || screenHeight == null || screenWidth == 0 || screenHeight == 0) return null

    // Example: 320x480 on a 1080x1920 screen gives 0.6667 - 0.5625 ≈ 0.1042.
    return (width.toDouble() / height.toDouble()) - (screenWidth.toDouble() / screenHeight.toDouble())
}

private fun compareGroupAreas(
    l: CreativeGroup,
    r: CreativeGroup,
    screenWidth: Int?,
    screenHeight: Int?,
): Pair<Boolean, Boolean> {
    val bothAreaScores = areaDelta(l.width, l.height, screenWidth, screenHeight) to
        areaDelta(r.width, r.height, screenWidth, screenHeight)
    return compareDeltaPair(bothAreaScores.first, bothAreaScores.second)
}

private fun compareAspectGroups(
    l: CreativeGroup,
    r: CreativeGroup,
    screenWidth: Int?,
    screenHeight: Int?,
): Pair<Boolean, Boolean> {
    val bothAspectScores = aspectDelta(l.width, l.height, screenWidth, screenHeight) to
        aspectDelta(r.width, r.height, screenWidth, screenHeight)
    return compareDeltaPair(bothAspectScores.first, bothAspectScores.second)
}

private fun compareHasResource(
    l: CreativeGroup,
    r: CreativeGroup,
): Pair<Boolean, Boolean> {
    val isResource: (Creative) -> Boolean = { it is Creative.Resource }
    val bothHaveResources = l.creatives.firstOrNull(isResource) to
        r.creatives.firstOrNull(isResource)
    // When both groups hold a Resource, both score and the point cancels out.
    return (bothHaveResources.first != null) to (bothHaveResources.second != null)
}

/**
 * Counts how many comparison metrics favor each media file. Optional screen bounds
 * are used for the dimension and aspect ratio metrics.
 *
 * The metrics are, in order:
 * 1. Closeness of the `width * height` product to the screen area.
 * 2. Closeness of the aspect ratio `width / height` to the screen's aspect ratio.
 * 3. Closeness of the bitrate score to the supplied target.
 *
 * Returns the number of wins of `l` and of `r`.
 */
internal fun countFileWins(
    l: VastMediaFile,
    r: VastMediaFile,
    targetScore: Double,
    duration: Long? = null,
    screenWidth: Int? = null,
    screenHeight: Int? = null,
): Pair<Int, Int> {
    var lCount = 0
    var rCount = 0

    fun tally(result: Pair<Boolean, Boolean>) {
        val (lWins, rWins) = result
        if (lWins) lCount++
        if (rWins) rCount++
    }

    val areaResult = compareAreaDeltas(l, r, screenWidth, screenHeight)
    tally(areaResult)

    val aspectResult = compareAspectDeltas(l, r, screenWidth, screenHeight)
    tally(aspectResult)

    val targetScoreResult = compareTargetScores(l, r, targetScore, duration)
    tally(targetScoreResult)

    return lCount to rCount
}

private fun compareAreaDeltas(
    l: VastMediaFile,
    r: VastMediaFile,
    screenWidth: Int?,
    screenHeight: Int?,
): Pair<Boolean, Boolean> {
    val bothAreaScores = areaDelta(l.width, l.height, screenWidth, screenHeight) to
        areaDelta(r.width, r.height, screenWidth, screenHeight)
    return compareDeltaPair(bothAreaScores.first, bothAreaScores.second)
}

private fun compareAspectDeltas(
    l: VastMediaFile,
    r: VastMediaFile,
    screenWidth: Int?,
    screenHeight: Int?,
): Pair<Boolean, Boolean> {
    val bothAspectScores = aspectDelta(l.width, l.height, screenWidth, screenHeight) to
        aspectDelta(r.width, r.height, screenWidth, screenHeight)
    return compareDeltaPair(bothAspectScores.first, bothAspectScores.second)
}

/**
 * Computes a bitrate score for this [VastMediaFile].
 *
 * Uses [averageBitrate] when reported; otherwise the mean of
 * [minBitrate] and [maxBitrate]. Returns `null` when [duration] or the bitrate is missing.
 *
 * @param duration optional duration in milliseconds
 * @return bitrate score, or `null` when unknown
 */
private fun VastMediaFile.bitrateScore(duration: Long?): Double? {
    // Without a duration both files score null, so neither wins the bitrate point.
    if (duration == null) return null

    // averageBitrate takes precedence. The min/max pair is used only when both values are present.
    val kbps = averageBitrate?.toDouble()
        ?: if (minBitrate != null && maxBitrate != null) {
            (minBitrate + maxBitrate) / 2.0
        } else {
            null
        }

    // Dividing the Long duration by a Double avoids integer truncation. Example: 2048 kbps for
    // 15000 ms gives (2048 / 8192) * 15.0 = 3.75.
    return if (kbps != null) {
        (kbps / BITRATE_SCORE_DIVISOR) * (duration / BITRATE_MILLIS_DIVISOR)
    } else {
        null
    }
}

private fun VastMediaFile.scoreMinusTarget(targetScore: Double, duration: Long?): Double? {
    val score = bitrateScore(duration)
    // A file with no score cannot win, but the other file can still win against it.
    if (score == null) return null

    return score - targetScore
}

private fun compareTargetScores(
    l: VastMediaFile,
    r: VastMediaFile,
    targetScore: Double,
    duration: Long?,
): Pair<Boolean, Boolean> {
    val bothTargetScores = l.scoreMinusTarget(targetScore, duration) to
        r.scoreMinusTarget(targetScore, duration)
    return compareDeltaPair(bothTargetScores.first, bothTargetScores.second)
}

/**
 * Divisor applied to the bitrate when computing the bitrate score (8 * 1024).
 */
private const val BITRATE_SCORE_DIVISOR: Double = 8192.0

/**
 * Milliseconds in a second, used when translating durations into seconds.
 */
private const val BITRATE_MILLIS_DIVISOR: Double = 1000.0
