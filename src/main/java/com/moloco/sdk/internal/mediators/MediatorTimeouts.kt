package com.moloco.sdk.internal.mediators

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Returns the load timeout for the given mediation SDK name.
 * 
 * @param mediationSdkName The name of the mediation SDK
 * @return Duration for load timeout
 */
fun loadTimeout(mediationSdkName: String?): Duration = when (mediationSdkName) {
    "MAX" -> 26.seconds
    "LevelPlay" -> 26.seconds
    "AdMob" -> 26.seconds
    else -> 60.seconds
}

/**
 * Returns the show timeout for the given mediation SDK name.
 * 
 * @param mediationSdkName The name of the mediation SDK
 * @return Duration for show timeout
 */
fun showTimeout(mediationSdkName: String?): Duration = when (mediationSdkName) {
    "MAX" -> 8.seconds
    "LevelPlay" -> 8.seconds
    "AdMob" -> 8.seconds
    else -> 60.seconds
}

/**
 * Returns the render timeout for the given mediation SDK name.
 * Only MAX and AdMob have their own render timeout.
 * 
 * @param mediationSdkName The name of the mediation SDK
 * @return Duration for render timeout
 */
fun renderTimeout(mediationSdkName: String?): Duration = when (mediationSdkName) {
    "MAX" -> 8.seconds
    "AdMob" -> 58.seconds
    else -> 60.seconds
}
