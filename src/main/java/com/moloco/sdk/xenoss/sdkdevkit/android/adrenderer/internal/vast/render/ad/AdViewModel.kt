package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdUiComponent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearViewModel

import kotlinx.coroutines.flow.StateFlow

/**
 * Parent VM for all Ad formats.
 */
interface AdViewModel: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.AdController,
    AdUiComponent {
    /**
     * State of Ad part.
     */
    val partState: StateFlow<AdPart>

    /**
     * Whether ad part is loading.
     */
    val isLoading: StateFlow<Boolean>

    /**
     * Skip current ad part.
     */
    fun skip()

    /**
     * Whether the ad part is currently playing.
     */
    val isPlaying: StateFlow<Boolean>

    /**
     * Start the current ad part.
     */
    fun start()

    /**
     * Stop the current ad part.
     */
    fun stop()

    /**
     * Sealed, so every `when` over a part must handle all four kinds, and adding a kind means
     * updating each such branch. Each subclass passes its own isLastAdPart to the base, so both
     * read the same value.
     */
    sealed class AdPart(
        open val isLastAdPart: Boolean,
    ) {
        // An ordinary nested data class named Companion, not a companion object; refer to it as
        // AdPart.Companion.
        data class Companion(
            val viewModel: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionViewModel,
            override val isLastAdPart: Boolean,
        ) : AdPart(
            isLastAdPart,
        )

        data class DEC(
            val viewModel: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.DecViewModel,
            override val isLastAdPart: Boolean,
        ) : AdPart(
            isLastAdPart,
        )

        data class Linear(
            val viewModel: LinearViewModel,
            override val isLastAdPart: Boolean,
        ) : AdPart(
            isLastAdPart,
        )

        data class Mraid(
            val viewModel: MraidViewModel,
            override val isLastAdPart: Boolean,
        ) : AdPart(
            isLastAdPart,
        )
    }
}
