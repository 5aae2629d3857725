/*
 * Bundles three optional no-argument callbacks, each null by default, named for an HTML resource's
 * load, error and render events.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import kotlin.jvm.functions.Function0 as Nordelin_2

internal class HtmlResourceCallbacks(
    val onLoaded: Nordelin_2<Unit>? = null,
    val onError: Nordelin_2<Unit>? = null,
    val onRender: Nordelin_2<Unit>? = null
)
