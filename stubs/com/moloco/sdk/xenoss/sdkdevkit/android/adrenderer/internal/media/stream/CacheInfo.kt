package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

/*
 * Stands in for the renderer kit's media-cache info (not in the tree): download progress, its
 * listener, the cache key, and the stream listener of a download.
 */

class CacheInfo(val entries: Map<Key, Progress> = emptyMap()) {
    data class Progress(val downloaded: Long, val total: Long)

    data class Key(val url: String)

    fun interface Listener {
        fun onProgress(key: Key, progress: Progress)
    }
}

fun interface StreamListener {
    fun onBytes(downloaded: Long, total: Long)
}
