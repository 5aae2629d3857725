/*
 * Pairs a broken-creative algorithm type with its two Float parameters.
 */
package Calvilor

import io.bidmachine.rendering.model.BrokenCreativeAlgorithmType

class BrokenCreativeAlgorithm(
    val type: BrokenCreativeAlgorithmType,
    val first: Float,
    val second: Float
)
