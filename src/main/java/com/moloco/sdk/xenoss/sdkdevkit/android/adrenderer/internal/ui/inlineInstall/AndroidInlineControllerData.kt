/*
 * Carries an enabled flag and an optional, possibly null, URL string.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

internal data class AndroidInlineControllerData(
    val enabled: Boolean,
    val url: String?,
)
