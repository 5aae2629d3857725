package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/*
 * Stands in for the renderer kit's VAST ad and playlist types (not in the tree): a playlist follows
 * the current item of its flow.
 */

class VastAd(val ads: List<Ad>)

class PlaylistItem(val ad: Ad)

interface Playlist {
    val current: PlaylistItem
}

class PlaylistImpl(private val items: StateFlow<PlaylistItem>, val scope: CoroutineScope) : Playlist {
    override val current: PlaylistItem get() = items.value
}
