package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

/*
 * Stands in for the renderer kit's VAST render types (not in the tree) that the tree names:
 * controller and component roles, playback state, a value holder and the render sessions (a plain
 * variant, or a tracking pixel of a byte length).
 */

interface AdController

interface Renderable

interface RenderComponent

interface PlaybackComponent

interface VastRenderer

interface VastRenderEvents

enum class PlaybackState { IDLE, PLAYING, PAUSED, COMPLETED }

class ValueHolder<T>(var value: T)

object RenderSessions {
    sealed class RenderSession {
        object Variant : RenderSession()
        data class Pixel(val byteLength: Int) : RenderSession()
    }
}

interface VastPresenter

sealed class Resource {
    data class Html(val webViewId: Int) : Resource()
}
