package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler

/*
 * Stands in for the renderer kit's click-through presenters (not in the tree): a click-through
 * either opens the link outside, or goes through the inline-install handler when inline install
 * is on (enabled, or on skip / on open).
 */

interface InlineInstallHandler {
    fun openExternalLink(url: String)
    fun onInstallStarted(url: String?)
    fun onInstallFinished(url: String?)
}

interface ClickthroughPresenter {
    fun onClickthrough(url: String)
}

interface InlineInstallPresenter : ClickthroughPresenter

class ExternalLinkClickthroughPresenter(private val linkHandler: ExternalLinkHandler) : ClickthroughPresenter {
    override fun onClickthrough(url: String) {
        linkHandler.open(url)
    }
}

class InlineInstallClickthroughPresenter(
    private val handler: InlineInstallHandler,
    private val linkHandler: ExternalLinkHandler,
    private val enabled: Boolean,
    private val onSkip: Boolean,
    private val onOpen: Boolean,
) : InlineInstallPresenter {
    override fun onClickthrough(url: String) {
        if (enabled || onOpen) {
            handler.onInstallStarted(url)
            handler.openExternalLink(url)
            handler.onInstallFinished(url)
        } else {
            linkHandler.open(url)
        }
    }
}
