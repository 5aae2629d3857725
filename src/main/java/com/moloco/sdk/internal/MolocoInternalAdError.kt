/*
 * Pairs the public MolocoAdError with a SubErrorType so both travel together as one value.
 */
package com.moloco.sdk.internal

import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.SubErrorType

internal data class MolocoInternalAdError(
    val molocoAdError: MolocoAdError,
    val subErrorType: SubErrorType,
)
