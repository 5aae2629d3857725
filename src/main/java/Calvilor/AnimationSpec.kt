/*
 * Holds one animation's event, style, optional timing function, duration and optional direction,
 * read back with Left as fallback.
 */
package Calvilor

import io.bidmachine.rendering.model.AnimationDirectionType
import io.bidmachine.rendering.model.AnimationEventType
import io.bidmachine.rendering.model.AnimationFunctionType
import io.bidmachine.rendering.model.AnimationStyleType

/**
 * functionType stays nullable with no default, unlike direction.
 */
internal class AnimationSpec(
    val event: AnimationEventType,
    val style: AnimationStyleType,
    val functionType: AnimationFunctionType?,
    val duration: Long,
    val directionOrNull: AnimationDirectionType?,
) {

    // Falls back to Left when no direction was given
    val direction: AnimationDirectionType
        get() = directionOrNull ?: AnimationDirectionType.Left
}
