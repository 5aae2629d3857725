package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

/**
 * Describes the app logo to be displayed on an ad
 */
data class AppIcon(
    val size: Int?,
    val appIconUri: String?,
    val border: IconBorder?,
) {
    /**
     * This replaces the generated data-class text so that the output is labelled DECAppIcon rather
     * than AppIcon.
     */
    override fun toString(): String {
        val s = StringBuilder()
            .append("DECAppIcon(size=").append(size)
            .append(", appIconUri=").append(appIconUri)
            .append(", border=").append(border)
            .append(")")
        return s.toString()
    }
}
