package com.moloco.sdk.service_locator

import com.moloco.sdk.Init
import com.moloco.sdk.acm.http.client
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpRequestSender
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpRequestWorker
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequestTransport
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.transportRef
import io.ktor.client.HttpClient

/**
 * Stands in for the Moloco SDK core's service locator (not in the tree): the modules the tree
 * reaches through it, wired from the tree's own pieces (the acm ktor client, the best-attempt
 * transport) and the persistent-transport stand-ins.
 */
object ServiceLocator {
    object SdkInit {
        private val store = InitResponseStore()
        fun initResponseStore(): InitResponseStore = store
    }

    /** The last init response the SDK received; null before the first. */
    class InitResponseStore {
        @Volatile
        private var last: Init.SDKInitResponse? = null
        fun lastResponse(): Init.SDKInitResponse? = last
        fun save(response: Init.SDKInitResponse) {
            last = response
        }
    }

    object Networking {
        fun httpClient(): HttpClient = client()
    }

    object Common {
        val httpRequestClient: HttpRequestSender get() = transportRef()
    }

    object PersistentTransportModule {
        internal fun persistentHttpRequest(): PersistentHttpRequestTransport =
            PersistentHttpRequestTransport.create(HttpRequestWorker(provideDependency()))

        fun provideDependency(): HttpClient = client()
    }
}
