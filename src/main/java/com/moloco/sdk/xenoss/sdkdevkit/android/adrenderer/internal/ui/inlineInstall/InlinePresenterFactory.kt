package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler

internal class InlinePresenterFactory(
    private val enabled: Boolean,
    private val onSkip: Boolean,
    private val onOpen: Boolean
) {
    // Uses the plain external link presenter unless an inline option is enabled and a handler is present.
    fun createPresenter(
        externalLinkHandler: ExternalLinkHandler,
        clickthroughUrl: InlineInstallHandler?
    ): ClickthroughPresenter = if ((enabled || onSkip || onOpen) && clickthroughUrl != null) {
        // Any one of the three flags is enough to take this branch, and all three are passed on
        // unchanged.
        InlineInstallClickthroughPresenter(
            clickthroughUrl,
            externalLinkHandler,
            enabled,
            onSkip,
            onOpen
        )
    } else {
        // This is also reached when every flag is off, even if a handler is supplied.
        ExternalLinkClickthroughPresenter(externalLinkHandler)
    }
}
