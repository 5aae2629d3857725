/*
 * A layer with a 0 to 1 fraction and optional style and content.
 */
package Calvilor

import androidx.annotation.FloatRange

class Layer(
    @FloatRange(from = 0.0, to = 1.0)
    val fraction: Float,
    val style: LayerStyle? = null,
    val content: ContentWrapper? = null
)
