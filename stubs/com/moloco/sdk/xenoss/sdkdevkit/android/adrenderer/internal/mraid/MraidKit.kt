package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

/*
 * Stands in for the renderer kit's MRAID types (not in the tree) that the MRAID interfaces name:
 * the container's messages and states, commands, events, placement, properties, inline buttons,
 * content and view model (no member is called).
 */

class MraidMessage {
    enum class State { LOADING, DEFAULT, EXPANDED, RESIZED, HIDDEN }
}

enum class Placement { INLINE, INTERSTITIAL }

class Command

class Event

class InlineButtons

class LoadSuccess

class Properties

class MraidContent

interface MraidViewModel
