package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Prepares the Playlist model.
 *
 * @param currentPlaylistItem current part of the playlist.
 * @param scope Ad Coroutine scope.
 */
internal fun create(
    currentPlaylistItem: StateFlow<PlaylistItem>,
    scope: CoroutineScope,
): Playlist {
    // Callers see only the Playlist interface; the implementation receives the same item flow and
    // scope passed in.
    return PlaylistImpl(currentPlaylistItem, scope)
}
