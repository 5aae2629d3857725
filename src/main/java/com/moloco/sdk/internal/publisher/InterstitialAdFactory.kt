/*
 * Builds the publisher-facing interstitial ad and supplies helpers it relies on.
 * createInterstitialAd packs its dependencies into InterstitialAdArgs, with the INTERSTITIAL
 * format and resolveRenderer as the renderer factory, and hands them to InterstitialAdImpl.
 * resolveRenderer picks a renderer from an ad config and falls back to a default when none is
 * given. wrapShowListener puts a possibly null show listener behind a delegate that forwards each
 * callback to an AdShowListener wrapper.
 */
package com.moloco.sdk.internal.publisher

import android.content.Context
import com.moloco.sdk.acm.recorder.Recorder
import com.moloco.sdk.internal.RendererFactory
import com.moloco.sdk.internal.ortb.model.AdConfig
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Renderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Watermark
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ServiceTypes
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequestSender

/**
 * Function to create InterstitialAd object on publisher side
 */
internal fun createInterstitialAd(
    context: Context,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: ServiceTypes,
    adUnitId: String,
    externalLinkHandler: ExternalLinkHandler,
    persistentHttpRequest: PersistentHttpRequestSender,
    adDataHolder: AdDataHolder<InterstitialAdShowListener> = AdDataHolder(),
    watermark: Watermark,
    adCreateLoadTimeoutManager: AdCreateLoadTimeoutManager,
    metricsRecorder: Recorder,
): InterstitialAd {
    // A new AdDataHolder is created on each call unless the caller passes one, so separately
    // created ads do not share held data by default.
    return InterstitialAdImpl(
        InterstitialAdArgs(
            context = context,
            adUnitId = adUnitId,
            persistentHttpRequest = persistentHttpRequest,
            externalLinkHandler = externalLinkHandler,
            rendererFactory = ::resolveRenderer,
            adDataHolder = adDataHolder,
            adType = AdFormatType.INTERSTITIAL,
            appLifecycleTrackerService = appLifecycleTrackerService,
            customUserEventBuilderService = customUserEventBuilderService,
            watermark = watermark,
            adCreateLoadTimeoutManager = adCreateLoadTimeoutManager,
            metricsRecorder = metricsRecorder,
        )
    )
}

internal fun resolveRenderer(adConfig: AdConfig?): Renderer<*> =
    adConfig?.run {
        // A null config skips fromConfig and falls through to RendererFactory.default().
        RendererFactory.fromConfig(adConfig)
    } ?: RendererFactory.default()

// Wraps the listener so that every callback goes through an AdShowListener.
internal fun wrapShowListener(adShowListener: InterstitialAdShowListener?): InterstitialAdShowListener {
    return ShowListenerDelegate(adShowListener)
}

/**
 * Delegate class for InterstitialAdShowListener to handle all callbacks.
 */
private class ShowListenerDelegate(adShowListener: InterstitialAdShowListener?) : InterstitialAdShowListener, AdShowListener {

    /**
     * AdShowListeners.wrap receives the listener as given, possibly null, so the overrides below
     * forward calls without null checks of their own.
     */
    private val delegate: AdShowListener = AdShowListeners.wrap(adShowListener)

    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        delegate.onAdShowSuccess(molocoAd)
    }

    /**
     * Failures pass through the same wrapper as successes, so whatever wrap does applies to every
     * callback.
     */
    override fun onAdShowFailed(molocoAdError: MolocoAdError) {
        delegate.onAdShowFailed(molocoAdError)
    }

    override fun onAdClicked(molocoAd: MolocoAd) {
        delegate.onAdClicked(molocoAd)
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        delegate.onAdHidden(molocoAd)
    }
}
