/*
 * Gives adapters access to SDK internals: session data taken from the last init response, the
 * shared HTTP client, helpers for request timeouts and mediation URLs, a stopwatch, core, Android
 * context and a dispatcher provider. Every member delegates to the service locator or an internal
 * helper, and the object keeps no state of its own.
 */
package com.moloco.sdk.common_adapter_internal

import com.moloco.sdk.annotations.AdapterApi

import android.content.Context

import androidx.annotation.RestrictTo

import com.moloco.sdk.internal.android_context.AndroidContextProvider.getContext as resolveAndroidContext
import com.moloco.sdk.internal.applyMediationInfo
import com.moloco.sdk.internal.scheduling.DispatcherProvider as Scheduler
import com.moloco.sdk.internal.scheduling.Schedulers.getDispatchers as defaultScheduler
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.service_locator.ServiceLocator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.stopwatchProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.core.Core
import com.moloco.sdk.xenoss.sdkdevkit.android.core.defaultCore
import com.moloco.sdk.xenoss.sdkdevkit.android.core.applyTimeout as requestTimeout

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public object AdapterSupport {

    @JvmStatic
    @AdapterApi
    public fun sessionDataFor(adUnitId: String): AdapterSessionData? {
        // Returns null when no init response has been stored yet; otherwise InitResponseMapper
        // builds the session data for the given ad unit from the latest response.
        return ServiceLocator.SdkInit.initResponseStore().lastResponse()?.let { data ->
            InitResponseMapper.toConfig(data, adUnitId)
        }
    }

    public fun httpClient(): HttpClient = ServiceLocator.Networking.httpClient()

    public fun HttpRequestBuilder.applyTimeout(millis: Long) {
        this.requestTimeout(millis)
    }

    public fun URLBuilder.applyMediation(
        bidRequestEndpoint: String?,
        appId: String?,
        info: MediationInfo?,
    ) {
        this.applyMediationInfo(bidRequestEndpoint, appId, info)
    }

    /**
     * The default context comes from androidContext(), and every call invokes the provider's
     * factory again, so callers get whatever that factory returns for the context.
     */
    public fun stopwatch(context: Context = androidContext()): AdapterStopwatch =
        stopwatchProvider(context).invoke()

    public fun core(): Core = defaultCore()

    public fun androidContext(context: Context? = null): Context =
        resolveAndroidContext(context)

    public fun scheduler(): Scheduler = defaultScheduler()
}
