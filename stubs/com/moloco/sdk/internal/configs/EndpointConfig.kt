package com.moloco.sdk.internal.configs

/** Stands in for the Moloco SDK core's endpoint config (not in the tree): a URL and its interval in seconds. */
data class EndpointConfig(val url: String, val intervalSeconds: Int)
