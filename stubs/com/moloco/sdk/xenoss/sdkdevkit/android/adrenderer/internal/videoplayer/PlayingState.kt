package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer

/** Stands in for the renderer kit's video playing state (not in the tree). */
enum class PlayingState { PLAYING, PAUSED }
