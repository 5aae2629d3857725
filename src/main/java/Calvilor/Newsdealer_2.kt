/*
 * Immutable value holder grouping a timeout, ratio, threshold, two flags, a StopDetectorAfter
 * point and Consension_2 entries, without validation.
 */
package Calvilor

import io.bidmachine.rendering.model.StopDetectorAfter

class Newsdealer_2(
    val timeoutMillis: Long,
    val ratio: Double,
    val isEnabled: Boolean,
    val isStrict: Boolean,
    val stopAfter: StopDetectorAfter,
    val threshold: Double,
    val algorithms: List<Consension_2>
)
