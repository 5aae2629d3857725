/*
 * Builds render sessions: renderSession only forwards to renderSessionFor, which picks the session
 * kind by byte length, and companionSession passes its size and scope straight to
 * CompanionRenderSessionImpl.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.RenderSessions.RenderSession
import kotlinx.coroutines.CoroutineScope

internal fun renderSession(byteLength: Int): RenderSession = renderSessionFor(byteLength)

internal fun companionSession(
    libertineSize: Int,
    scope: CoroutineScope,
): CompanionRenderSession = CompanionRenderSessionImpl(libertineSize, scope)

/**
 * A zero [byteLength] maps to the shared [RenderSession.Variant] instance.
 */
internal fun renderSessionFor(byteLength: Int): RenderSession = if (byteLength == 0) {
    RenderSession.Variant
} else {
    // Any nonzero length, negative ones included, becomes a Pixel holding that length, so 3 gives
    // Pixel(3).
    RenderSession.Pixel(byteLength)
}
