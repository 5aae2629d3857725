package com.moloco.sdk.acm.http

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout

/**
 * Installs the plugins of the HTTP client used by ACM.
 */
private fun configure(config: HttpClientConfig<*>) {
    config.install(HttpTimeout)
    config.install(HttpRequestRetry)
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
