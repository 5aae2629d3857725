package com.moloco.sdk.internal.publisher

import androidx.annotation.VisibleForTesting
import com.moloco.sdk.internal.ortb.model.AdMetadata
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderer
import kotlinx.coroutines.Job

/**
 * This class is responsible for keeping information about a single ad instance. Mostly it's used
 * as a container for the common ad-related dependencies.
 */
@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
internal class AdDataHolder<T : AdShowListener>(
    var adRenderer: AdRenderer<*, *>? = null,
    var adMetadata: AdMetadata? = null,
    var displayState: AdDisplayState? = null,
    var job: Job? = null,
    var showTracker: AdShowTracker? = null
)
