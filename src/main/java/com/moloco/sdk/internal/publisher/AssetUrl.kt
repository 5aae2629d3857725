/*
 * Pairs a burl string with a nullable Float scale.
 */
package com.moloco.sdk.internal.publisher

internal class AssetUrl(
    val burl: String,
    val scale: Float?,
)
