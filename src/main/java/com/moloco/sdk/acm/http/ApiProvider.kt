package com.moloco.sdk.acm.http

import io.ktor.client.HttpClient

object ApiProvider {
    private lateinit var httpClient: HttpClient
    
    private lateinit var apiUrl: String

    /**
     * Built on the first api() call from the values setup stored, so calling api() before setup
     * fails.
     */
    private val apiLazy = lazy { createConfig() }
    
    /**
     * Creates a configuration for the ACM service.
     */
    private fun createConfig(): HttpConfig = HttpConfig(httpClient, apiUrl)

    /**
     * Setup the API.
     */
    fun setup(httpClient: HttpClient, apiUrl: String) {
        // Only the first setup call has effect; later calls are ignored.
        if (!this::httpClient.isInitialized) {
            this.httpClient = httpClient
            this.apiUrl = apiUrl
        }
    }

    /**
     * Provides the ACM service (api) used to access the ACM endpoints.
     * Ensures that the API service is initialized once and reused for all requests.
     */
    fun api(): AcmService = apiLazy.value
}
