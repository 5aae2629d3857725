/*
 * Closed set of three singleton outcomes, so when-expressions over it need no else branch.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

sealed class InstallState {
    data object Success : InstallState()
    data object Backgrounded : InstallState()
    data object Fallback : InstallState()
}
