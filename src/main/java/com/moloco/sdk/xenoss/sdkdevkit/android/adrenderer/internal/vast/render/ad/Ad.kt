package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidContent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionContent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.DecContent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearContent

/**
 * The kinds of ad content that can be rendered, each wrapping its own content.
 */
sealed class Ad {

    /** Companion ad. */
    class CompanionAd(
        val companion: CompanionContent,
    ) : Ad()

    /** DEC ad. */
    class DecAd(
        val dec: DecContent,
    ) : Ad()

    /** Linear ad. */
    class LinearAd(
        val linear: LinearContent,
    ) : Ad()

    /** MRAID ad. */
    class MraidAd(
        val mraid: MraidContent,
    ) : Ad()
}
