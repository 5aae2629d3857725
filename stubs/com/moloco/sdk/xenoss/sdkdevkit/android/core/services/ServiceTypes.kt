package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

/**
 * Stands in for the renderer kit's ServiceTypes (not in the tree), a name its callers use both as
 * a service (the custom user-event builder handed to ad factories) and as the holder of button
 * state, interaction and positioning types: a saved button is its type with its place on screen.
 */
interface ServiceTypes {
    enum class ButtonType { CLOSE, SKIP, MUTE, CTA }

    object ButtonStates {
        data class SavedButtonState(
            val buttonType: ButtonType,
            val x: Float,
            val y: Float,
            val width: Float,
            val height: Float,
        )
    }

    object Interaction {
        fun interface Callback {
            fun onResult(opened: Boolean)
        }

        data class SavedButtonState(val buttonType: ButtonType, val visible: Boolean)
    }

    object Positioning {
        data class OffsetValue(val x: Float, val y: Float)
    }
}
