package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ViewFactories
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAd

/**
 * Stands in for the renderer kit's default VAST view factory (not in the tree): a plain container
 * for the ad, drawing nothing of it.
 */
fun defaultVastRenderer(): ViewFactories.ViewFactory<Context, VastAd, View> =
    ViewFactories.ViewFactory { context, _ -> FrameLayout(context) }
