package com.moloco.sdk.acm.http

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.Limbing_2
import io.ktor.client.plugins.Submaxillary_2

/**
 * Installs the plugins of the HTTP client used by ACM.
 */
private fun configure(config: HttpClientConfig<*>) {
    config.install(Limbing_2.Floey())
    config.install(Submaxillary_2.Desalted())
}

/**
 * The default lazy is synchronized, so concurrent first calls to getClient or client still create
 * one shared client.
 */
private val clientLazy = lazy { createClient() }

/**
 * Provides the HTTP client used by ACM to make requests.
 * Ensures that the client is initialized only once and reused for all requests.
 */
fun getClient(): HttpClient = clientLazy.value

/**
 * Creates the HTTP client used by ACM.
 */
private fun createClient(): HttpClient = HttpClient(::configure)

/**
 * Provides the HTTP client used by ACM.
 */
fun client(): HttpClient = getClient()
