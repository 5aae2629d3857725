// Stands in for the BidMachine rendering library's model package (io.bidmachine.rendering.model, not
// in the tree): the enums and the media-source base that the tree's model classes name, with the
// constants they use.
package io.bidmachine.rendering.model

enum class AnimationDirectionType { Left, Top, Right, Bottom }

enum class AnimationEventType { Appear, Disappear }

enum class AnimationFunctionType { Linear }

enum class AnimationStyleType { Fade }

enum class BrokenCreativeAlgorithmType { Blank }

enum class GradientDirection { LeftToRight }

enum class GradientType { Linear }

enum class StopDetectorAfter { Load }

enum class FontStyleType { Normal }

enum class HorizontalGravity { Left, Center, Right }

enum class Orientation { Portrait, Landscape }

enum class SideType { Left, Top, Right, Bottom }

/** A creative's media: how it is delivered, and the key it is cached under (none by default). */
abstract class MediaSource(open val deliveryType: DeliveryType, val cacheKey: String? = null) {
    enum class DeliveryType { PRELOAD, STREAM }
}

/** The privacy sheet a creative asks for: title, subtitle and its actions. */
data class PrivacySheetParams(val title: String?, val subtitle: String?, val actions: List<Action>) {
    enum class ActionType { REDIRECT, COPY_TO_CLIPBOARD }

    data class Action(val text: String, val icon: android.graphics.Bitmap?, val type: ActionType, val payload: String)
}
