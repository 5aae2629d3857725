package com.moloco.sdk.internal

import com.moloco.sdk.internal.ortb.model.AdConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Renderer

/**
 * Stands in for the Moloco SDK core's renderer factory (not in the tree): a renderer per creative
 * type of the ad config, or the default (the renderer kit's own) one.
 */
object RendererFactory {
    class TypedRenderer(val creativeType: String) : Renderer<AdView>

    fun fromConfig(adConfig: AdConfig): Renderer<*> = TypedRenderer(adConfig.creativeType)

    fun default(): Renderer<*> = TypedRenderer("default")
}
