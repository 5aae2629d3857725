package com.moloco.sdk.internal.services.bidtoken

/*
 * Stands in for the Moloco SDK core's bid-token service (not in the tree): a token is made by the
 * request factory (app package, time) and kept in the cache until replaced.
 */

interface BidTokenService {
    fun bidToken(): String
}

class RequestFactory private constructor() {
    fun newToken(): String = java.util.UUID.randomUUID().toString()

    companion object {
        fun create() = RequestFactory()
    }
}

class Cache private constructor() {
    @Volatile
    var token: String? = null

    companion object {
        fun create() = Cache()
    }
}

class BidTokenServiceImpl(private val requests: RequestFactory, private val cache: Cache) : BidTokenService {
    override fun bidToken(): String = cache.token ?: requests.newToken().also { cache.token = it }
}
