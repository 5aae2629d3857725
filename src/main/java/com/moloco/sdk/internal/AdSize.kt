package com.moloco.sdk.internal

/**
 * Common ad sizes for standard banner ads.
 */
internal sealed class AdSize(open val wDp: Int, open val hDp: Int) {
    /**
     * Custom ad size where a user can define their own ad size in dp.
     */
    data class Custom(override val wDp: Int, override val hDp: Int) : AdSize(wDp, hDp)

    /**
     * Standard 300x250 ad unit.
     */
    object MediumRectangle : AdSize(300, 250)

    /**
     * Standard banner 320x50 ad unit.
     */
    object Banner : AdSize(320, 50)

    /**
     * Standard Leaderboard 728x90 ad unit.
     */
    object Leaderboard : AdSize(728, 90)
}
