package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler

/*
 * Stands in for the renderer kit's click-through presenters (not in the tree): the inline-install
 * handler InlineInstallCallbacks implements, and the presenters InlinePresenterFactory picks
 * between (outside link, or inline install with its flags); no presenter member is called.
 */

interface InlineInstallHandler {
    fun openExternalLink(url: String)
    fun onInstallStarted(url: String?)
    fun onInstallFinished(url: String?)
}

interface ClickthroughPresenter

interface InlineInstallPresenter : ClickthroughPresenter

class ExternalLinkClickthroughPresenter(val linkHandler: ExternalLinkHandler) : ClickthroughPresenter

class InlineInstallClickthroughPresenter(
    val handler: InlineInstallHandler,
    val linkHandler: ExternalLinkHandler,
    val enabled: Boolean,
    val onSkip: Boolean,
    val onOpen: Boolean,
) : InlineInstallPresenter
