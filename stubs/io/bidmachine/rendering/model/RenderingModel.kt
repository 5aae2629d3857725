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

/** A text's font style and its Typeface style. */
enum class FontStyleType(val typeface: Int) {
    Normal(android.graphics.Typeface.NORMAL),
    Bold(android.graphics.Typeface.BOLD),
}

enum class HorizontalGravity { Left, Center, Right }

/** A creative's screen orientation and the Activity orientation that holds it. */
enum class Orientation(val activityOrientation: Int) {
    Portrait(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
    Landscape(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
}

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

/** Binds one side of an element to a side of the named element (or of the parent when none is named). */
class SideBindParams(val targetName: String?, val sideType: SideType)

/** An element's place in the ad: size as a fraction of the parent, size and margins in dp, and its side bindings. */
class ElementLayoutParams(
    val widthPercent: Float = 1f,
    val heightPercent: Float = 1f,
    private val widthDp: Float = 0f,
    private val heightDp: Float = 0f,
    private val marginsDp: FloatArray = FloatArray(4),
    val leftBindParams: SideBindParams? = null,
    val topBindParams: SideBindParams? = null,
    val rightBindParams: SideBindParams? = null,
    val bottomBindParams: SideBindParams? = null,
) {
    fun getWidth(context: android.content.Context): Int = io.bidmachine.util.Lauter_2.Newsdealer(context, widthDp)
    fun getHeight(context: android.content.Context): Int = io.bidmachine.util.Lauter_2.Newsdealer(context, heightDp)
    fun getMarginLeft(context: android.content.Context): Int = io.bidmachine.util.Lauter_2.Newsdealer(context, marginsDp[0])
    fun getMarginTop(context: android.content.Context): Int = io.bidmachine.util.Lauter_2.Newsdealer(context, marginsDp[1])
    fun getMarginRight(context: android.content.Context): Int = io.bidmachine.util.Lauter_2.Newsdealer(context, marginsDp[2])
    fun getMarginBottom(context: android.content.Context): Int = io.bidmachine.util.Lauter_2.Newsdealer(context, marginsDp[3])
}

/** A named element of the ad and its layout. */
open class ElementParams(val name: String, val layoutParams: ElementLayoutParams)

/** What the broken-creative detector found. */
class DetectionResult(val isBroken: Boolean, val reason: String?)

/** Why a media load failed. */
class LoadError(val message: String, val cause: Throwable? = null)

/** The values an ad event carries. */
class EventParams(val values: Map<String, String> = emptyMap())

/** The ad events the renderer dispatches. */
enum class EventType { Load, Show, Click, Close, Error }

/** An element's look: font style, fill colour, outline width (dp) and colour; null leaves the element's own. */
class AppearanceParams(
    val fontStyle: FontStyleType? = null,
    val fillColor: Int? = null,
    private val outlineWidthDp: Float? = null,
    val outlineColor: Int? = null,
) {
    fun getOutlineWidth(context: android.content.Context): Int? = outlineWidthDp?.let { io.bidmachine.util.Lauter_2.Newsdealer(context, it) }
}
