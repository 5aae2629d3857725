/*
 * Holds a nullable rating value along with its colors, size and font size.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

internal data class DECRating(
    val value: Float?,
    val foregroundColor: String,
    val backgroundColor: String,
    val size: Int,
    val fontSize: Int
)
