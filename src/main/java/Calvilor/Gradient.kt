/*
 * Describes a gradient by its type, its direction and a list of Int colors.
 */
package Calvilor

import io.bidmachine.rendering.model.GradientDirection
import io.bidmachine.rendering.model.GradientType

internal class Gradient(
    val type: GradientType,
    val direction: GradientDirection,
    val colors: List<Int>,
)
