package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/*
 * Stands in for the renderer kit's VAST ad and playlist types (not in the tree): a playlist holds
 * the flow of its current item and its scope.
 */

class VastAd

class PlaylistItem

interface Playlist

class PlaylistImpl(val items: StateFlow<PlaylistItem>, val scope: CoroutineScope) : Playlist
