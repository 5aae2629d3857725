package com.moloco.sdk.internal.services.bidtoken

import com.moloco.sdk.internal.MolocoLogger

/**
 * Provides a dedicated access point for BidTokenService(s).
 * Provide BidTokenService through this instead of creating individually.
 * Do not create BidTokenServices frequently.
 */
internal fun bidTokenService(): BidTokenService = requireBidTokenService()

// Private for creating bid token service
private val bidTokenServiceLazy = lazy { createBidTokenService() }

private fun createBidTokenService(): BidTokenServiceImpl {
    // Runs only inside the lazy initializer, so this logs once unless creation throws.
    MolocoLogger.info(message = "Creating BidTokenService instance", tag = "BidTokenService")
    return BidTokenServiceImpl(
        RequestFactory.create(),
        Cache.create()
    )
}

private fun requireBidTokenService(): BidTokenServiceImpl {
    // Kotlin's default lazy is synchronized, so concurrent first calls still build only one
    // instance, which every later call returns.
    return bidTokenServiceLazy.value
}
