package com.moloco.sdk.internal.publisher

import android.content.Context
import com.moloco.sdk.acm.recorder.Recorder
import com.moloco.sdk.internal.ortb.model.AdConfig
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Renderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Watermark
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ServiceTypes
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequestSender

/*
 * Stands in for the Moloco SDK core's interstitial ad (not in the tree): its arguments, as
 * createInterstitialAd passes them, and the ad holding them, with the load-timeout manager the
 * factory takes (a timeout per ad format).
 */

internal class AdCreateLoadTimeoutManager(val timeouts: AdCreatorConfiguration = AdCreatorConfiguration())

internal data class InterstitialAdArgs(
    val context: Context,
    val adUnitId: String,
    val persistentHttpRequest: PersistentHttpRequestSender,
    val externalLinkHandler: ExternalLinkHandler,
    val rendererFactory: (AdConfig?) -> Renderer<*>,
    val adDataHolder: AdDataHolder<InterstitialAdShowListener>,
    val adType: AdFormatType,
    val appLifecycleTrackerService: AppLifecycleTrackerService,
    val customUserEventBuilderService: ServiceTypes,
    val watermark: Watermark,
    val adCreateLoadTimeoutManager: AdCreateLoadTimeoutManager,
    val metricsRecorder: Recorder,
)

internal class InterstitialAdImpl(val args: InterstitialAdArgs) : InterstitialAd
