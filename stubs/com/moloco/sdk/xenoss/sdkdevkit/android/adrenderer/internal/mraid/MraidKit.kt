package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

/*
 * Stands in for the renderer kit's MRAID types (not in the tree) that the tree names: the
 * container's messages and states, commands, placement, properties, inline buttons, content and
 * view model.
 */

data class MraidMessage(val name: String, val state: State) {
    enum class State { LOADING, DEFAULT, EXPANDED, RESIZED, HIDDEN }
}

enum class Placement { INLINE, INTERSTITIAL }

sealed class Command {
    data class Open(val url: String) : Command()
    object Close : Command()
}

sealed class Event {
    object Clicked : Event()
    object Dismissed : Event()
}

class InlineButtons(val close: Boolean, val skip: Boolean)

class LoadSuccess

class Properties(val useCustomClose: Boolean = false)

class MraidContent(val html: String)

interface MraidViewModel
