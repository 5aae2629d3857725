package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

/**
 * Stands in for the renderer kit's parsed VAST MediaFile (not in the tree): the size and bitrates
 * (kbps) that MediaFileComparator scores.
 */
data class VastMediaFile(
    val url: String,
    val width: Int?,
    val height: Int?,
    val averageBitrate: Int? = null,
    val minBitrate: Int? = null,
    val maxBitrate: Int? = null,
)
