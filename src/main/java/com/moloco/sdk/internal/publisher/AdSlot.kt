/*
 * Mutable holder for one ad's renderer, metadata, asset URL, coroutine Job, id, markup and ready
 * flag, each starting null or false.
 */
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.internal.ortb.model.AdMetadata
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Renderer
import kotlinx.coroutines.Job

internal class AdSlot<L: AdView>(
    var renderer: Renderer<L>? = null,
    var adMetadata: AdMetadata? = null,
    var assetUrl: AssetUrl? = null,
    var job: Job? = null,
    var adId: String? = null,
    var markup: String? = null,
    var isReady: Boolean = false
) {
}
