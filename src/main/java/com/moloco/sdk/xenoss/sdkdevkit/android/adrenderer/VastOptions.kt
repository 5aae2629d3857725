/*
 * Bundles the settings for rendering a VAST ad: an enabled flag, skip and playback flags, size and
 * timeout values, the view factory that turns a VastAd into a View, and optional bid and extension
 * data.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import android.content.Context
import android.view.View
import com.moloco.sdk.internal.ortb.model.AdExtension
import com.moloco.sdk.internal.ortb.model.BidModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.defaultVastRenderer

class VastOptions(
    val enabled: Boolean = true,
    val skippable: Boolean?  = null,
    val width: Int = 5,
    val height: Int = 5,
    val timeout: Int = 5,
    val muted: Boolean = false,
    val autoplay: Boolean = false,
    val VastRenderer: ViewFactories.ViewFactory<Context, VastAd, View> = defaultVastRenderer(),
    val bidModel: BidModel? = null,
    val adExtension: AdExtension? = null
): AdOptions
