package com.moloco.sdk.internal

import com.moloco.sdk.publisher.MediationInfo
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

/**
 * Stands in for the Moloco SDK core's URL helper (not in the tree): points the builder at the bid
 * request endpoint when there is one and adds the app id and mediator as query parameters.
 */
fun URLBuilder.applyMediationInfo(endpoint: String?, appId: String?, info: MediationInfo?) {
    if (endpoint != null) takeFrom(endpoint)
    if (appId != null) parameters.append("app_id", appId)
    if (info != null) parameters.append("mediator", info.name)
}
