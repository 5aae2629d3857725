package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.Dec

/**
 * Data container for MRAID ad-related information.
 *
 * @property dec The ad's dec data, if any.
 */
internal data class MraidAdData(
    val dec: Dec? = null
)
