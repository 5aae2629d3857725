package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

/*
 * Stands in for the renderer kit's media-cache info (not in the tree): download progress, its
 * listener, the cache key, and the stream listener of a download (no listener member is called).
 */

class CacheInfo {
    data class Progress(val downloaded: Long, val total: Long)

    class Key

    interface Listener
}

interface StreamListener
