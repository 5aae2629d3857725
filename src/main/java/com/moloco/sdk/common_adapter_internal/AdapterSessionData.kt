/*
 * Bundles geo data with optional endpoint, app, publisher and platform identifiers for an adapter
 * session.
 */
package com.moloco.sdk.common_adapter_internal

import com.moloco.sdk.publisher.bidrequest.Geo

data class AdapterSessionData(
    val geo: Geo,
    val bidRequestEndpoint: String?,
    val appId: String?,
    val publisherId: String?,
    val platformId: String?,
)
