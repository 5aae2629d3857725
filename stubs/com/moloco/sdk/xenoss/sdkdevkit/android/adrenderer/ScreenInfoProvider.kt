package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import com.moloco.sdk.common_adapter_internal.ScreenData

/**
 * Stands in for the renderer kit's screen-data provider interface (not in the tree): what
 * ScreenInfoProviderImpl implements and ScreenInfoServiceImpl invokes.
 */
interface ScreenInfoProvider {
    operator fun invoke(): ScreenData
}
