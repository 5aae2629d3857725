package com.moloco.sdk.internal.services.bidtoken

/*
 * Stands in for the Moloco SDK core's bid-token service (not in the tree): the service made from
 * its request factory and cache, as BidTokenServiceProvider builds it (no member is called).
 */

interface BidTokenService

class RequestFactory private constructor() {
    companion object {
        fun create() = RequestFactory()
    }
}

class Cache private constructor() {
    companion object {
        fun create() = Cache()
    }
}

class BidTokenServiceImpl(val requests: RequestFactory, val cache: Cache) : BidTokenService
