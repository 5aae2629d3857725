/*
 * Holds ad timeouts for each creative type, plus a separate default duration of 5 seconds.
 */
package com.moloco.sdk.internal.publisher

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal data class AdCreatorConfiguration(
    val adTimeouts: Map<CreativeType, Duration> = CreativeType.values().associateWith {
        /**
         * The when must name every CreativeType, so adding a constant fails to compile until it
         * gets a timeout here.
         */
        when (it) {
            CreativeType.BANNER, CreativeType.BANNER_TABLET, CreativeType.MREC -> 5.seconds
            CreativeType.INTERSTITIAL, CreativeType.REWARDED, CreativeType.NATIVE_BANNER, CreativeType.NATIVE_AD_MEDIATION -> 15.seconds
        }
    },
    val defaultTimeoutDuration: Duration = 5.seconds
)
