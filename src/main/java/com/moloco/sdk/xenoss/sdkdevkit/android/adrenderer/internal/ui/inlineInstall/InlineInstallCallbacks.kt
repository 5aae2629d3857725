/*
 * Implements InlineInstallHandler by passing each external link URL unchanged to the injected
 * ExternalLinkHandler, and ignores both install lifecycle notifications.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler

internal class InlineInstallCallbacks(
    private val externalLinkHandler: ExternalLinkHandler,
) : InlineInstallHandler {

    override fun openExternalLink(url: String) {
        externalLinkHandler.open(url)
    }

    /**
     * Both install callbacks accept a null URL and do nothing with it.
     */
    override fun onInstallStarted(url: String?) {
        // No-op
    }

    override fun onInstallFinished(url: String?) {
        // No-op
    }
}
