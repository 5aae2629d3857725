package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

/*
 * Stands in for the renderer kit's public types (not in the tree) that the tree names: creative
 * kinds, renderer, ad-view and handle types, options, listeners and view factories. The tree calls
 * no member of them beyond these.
 */

enum class CreativeType { VAST, MRAID, STATIC }

interface AdView

interface Renderer<L : AdView>

interface AdRenderer<A, O>

interface AdOptions

interface AppVisibilityTracker

interface RendererBase

interface RendererHandler

interface Disposable

interface AdEventListener

class AdHandle<A, O>

interface FullscreenAd

interface FullscreenAdOptions

interface BannerAd

interface BannerAdOptions

object ViewFactories {
    fun interface ViewFactory<C, A, V> {
        fun create(context: C, ad: A): V
    }
}

class Watermark
