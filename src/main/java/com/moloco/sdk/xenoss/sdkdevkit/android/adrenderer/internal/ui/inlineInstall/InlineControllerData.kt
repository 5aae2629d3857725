/*
 * Data class holding two boolean flags and two nullable strings, with toString overridden to print
 * a fixed label.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

data class InlineControllerData(
    val enabled: Boolean,
    val onSkip: Boolean,
    val eventLink: String?,
    val clickthroughUrl: String?
) {
    override fun toString(): String =
        "AndroidAutoInlineControllerData(enabled=$enabled, onSkip=$onSkip, eventLink=$eventLink, clickthroughUrl=$clickthroughUrl)"
}
