package com.moloco.sdk.internal.services

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient

internal class AdDataServiceImpl(private val context: Context) : AdDataService {
    override fun getAdData(): AdData {
        // Limited ad tracking, a missing id or any lookup failure all report the id as unavailable
        return runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context) }.getOrNull()?.let {
            if (it.isLimitAdTrackingEnabled) {
                AdData.Unavailable
            } else {
                // A null id gives null here, which the elvis below turns into Unavailable.
                it.id?.let { id -> AdData.Available(id) }
            }
        } ?: AdData.Unavailable
    }
}
