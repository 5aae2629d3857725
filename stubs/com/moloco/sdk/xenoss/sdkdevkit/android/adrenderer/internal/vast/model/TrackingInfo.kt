package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

/**
 * Stands in for the renderer kit's VAST tracking info (not in the tree): what fills a tracking
 * URL's macros.
 */
data class TrackingInfo(val playheadMillis: Long? = null, val errorCode: Int? = null)
