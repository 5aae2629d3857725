/*
 * Lists the states an ad part can be in; each is a singleton object except Error, which carries an
 * AdError.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

/**
 * A sealed class to represent the state of ad part.
 */
internal sealed class AdPartState {
    object Loading : AdPartState()

    object Completed : AdPartState()

    object SkipAd : AdPartState()

    object StopAll : AdPartState()

    object Release : AdPartState()

    /**
     * Error is a plain class rather than a data class, so two separate instances never compare
     * equal; match it with an is check.
     */
    class Error(val error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdError) : AdPartState()

    object ShowControls : AdPartState()

    object HideControls : AdPartState()

    object NextPart : AdPartState()
}
