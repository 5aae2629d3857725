/*
 * Models a companion's state as one of three stateless singleton objects or an Error that carries
 * a RenderError; because Error is a data class, two errors with equal RenderError values compare
 * equal.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.RenderError

/**
 * State of a companion.
 */
internal sealed class CompanionState {
    internal object Loading : CompanionState()

    internal object LoadingFallback : CompanionState()

    internal object Loaded : CompanionState()

    /** Failure carrying its [error]. */
    internal data class Error(
        val error: RenderError,
    ) : CompanionState()
}
