package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.scheduling.AppScopes
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.TrackingInfo
import kotlinx.coroutines.launch
import java.net.HttpURLConnection
import java.net.URL

/**
 * Stands in for the renderer kit's VAST tracker (not in the tree): fires a GET at each tracking
 * URL, with the VAST macros [CONTENTPLAYHEAD] and [ERRORCODE] filled from the tracking info, on
 * the IO scope.
 */
fun interface VastTracker {
    fun track(urls: List<String>, model: TrackingInfo?)

    fun track(urls: List<String>) = track(urls, null)
}

fun createVastTracker(): VastTracker = VastTracker { urls, model ->
    urls.forEach { template ->
        val url = template
            .replace("[CONTENTPLAYHEAD]", model?.playheadMillis?.let(::playhead) ?: "")
            .replace("[ERRORCODE]", model?.errorCode?.toString() ?: "")
        AppScopes.ioScope.launch {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.responseCode
                connection.disconnect()
            } catch (e: Exception) {
                MolocoLogger.warn("VastTracker", "tracking $url failed", e)
            }
        }
    }
}

private fun playhead(ms: Long): String =
    "%02d:%02d:%02d.%03d".format(ms / 3_600_000, ms / 60_000 % 60, ms / 1000 % 60, ms % 1000)
