package com.moloco.sdk.internal.services

/**
 * Stands in for the Moloco SDK core's advertising-id service interface (not in the tree): the
 * member AdDataServiceImpl implements.
 */
internal interface AdDataService {
    fun getAdData(): AdData
}
