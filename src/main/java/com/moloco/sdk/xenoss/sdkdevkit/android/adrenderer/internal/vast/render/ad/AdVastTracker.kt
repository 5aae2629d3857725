package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.createVastTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.TrackingInfo

/**
 * Fires an ad's VAST tracking urls through [vastTracker].
 *
 * Start and complete urls are fired at most once and dropped afterwards; progress urls are fired
 * on every call.
 */
internal class AdVastTracker(
    startUrls: List<String>?,
    completeUrls: List<String>?,
    val progressUrls: List<String>?,
    val vastTracker: VastTracker = createVastTracker(),
) {
    var startUrls: List<String>? = startUrls
    var completeUrls: List<String>? = completeUrls

    /**
     * A null progressUrls list fires nothing.
     */
    fun trackProgress(model: TrackingInfo? = null): Unit = progressUrls?.let {
        vastTracker.track(it, model)
    } ?: Unit

    /**
     * Returns true only on the call that actually fired the start urls; false when they were null
     * or already fired.
     */
    fun flushStart(): Boolean {
        var didFlush = false
        this.startUrls?.let {
            vastTracker.track(it)
            // Cleared after firing so later calls do nothing; this keeps start urls from firing
            // twice.
            startUrls = null
            didFlush = true
        }
        return didFlush
    }

    fun flushComplete() {
        this.completeUrls?.let {
            vastTracker.track(it)
            completeUrls = null
        }
    }
}
