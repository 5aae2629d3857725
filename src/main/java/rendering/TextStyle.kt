/*
 * Holds optional text styling values, where null means the value was never given, and turns
 * dimension values into Ints for a given Context through Lauter_2.Newsdealer. Instances come from
 * the constructor or from the nested Builder, whose setters only record values until build copies
 * them across. Horizontal gravity is the one value that is never null: it falls back to Center on
 * both paths.
 */
package rendering

import android.content.Context

import io.bidmachine.rendering.model.FontStyleType
import io.bidmachine.rendering.model.HorizontalGravity
import io.bidmachine.util.Lauter_2

class TextStyle(
    val background: TextBackground? = null,
    @Deprecated(
        "BackgroundColor has been replaced by the more versatile Background model",
        ReplaceWith("", "io.bidmachine.rendering.model.Background")
    )
    val backgroundColor: Int? = null,

    val bold: Boolean? = null,
    val underlined: Boolean? = null,

    val lineSpacing: Float? = null,

    val textSize: Float? = null,
    val fontStyle: FontStyleType? = null,
    val shadowEnabled: Boolean? = null,
    val shadowRadius: Float? = null,
    val shadowColor: Int? = null,
    textColor: Int? = null,

    val maxLines: Int? = null,

    val padding: Padding? = null,
    val letterSpacing: Float? = null,
    val fontWeight: Int? = null,
    val cornerRadius: Float? = null,
    val textHorizontalGravity: HorizontalGravity = defaultGravity
) {
    /**
     * Stored unchanged from the constructor parameter of the same name.
     */
    val textColor: Int? = textColor

    /**
     * Returns null when cornerRadius is unset; otherwise returns the Int that Lauter_2.Newsdealer
     * gives for it with this context.
     */
    fun cornerRadiusPx(context: Context): Int? {
        return cornerRadius?.let { Lauter_2.Newsdealer(context, it) }
    }

    /**
     * Yields a Shadow only when shadowEnabled is true, shadowColor is set and the converted radius
     * is above zero; e.g. enabled with a color but no shadowRadius gives null, as does a radius
     * that converts to 0.
     */
    fun shadow(context: Context): Shadow? {
        if (shadowEnabled == true && shadowColor != null) {
            // This early return covers an unset shadowRadius.
            val radiusPx = shadowRadiusPx(context) ?: return null

            if (radiusPx > 0) {
                return Shadow(radiusPx, shadowColor)
            }
        }
        return null
    }

    /**
     * The fallback applies only when letterSpacing is null, and a set value, even 0f, is converted
     * instead; e.g. an unset letterSpacing with the default fallback gives 0.
     */
    fun letterSpacingOr(context: Context, fallback: Int = 0): Int {
        return letterSpacingPx(context) ?: fallback
    }

    fun letterSpacingPx(context: Context): Int? {
        return letterSpacing?.let { Lauter_2.Newsdealer(context, it) }
    }

    /**
     * Used by shadow(); null when shadowRadius is unset.
     */
    fun shadowRadiusPx(context: Context): Int? {
        return shadowRadius?.let { Lauter_2.Newsdealer(context, it) }
    }

    /**
     * Reads only the deprecated backgroundColor field, so a style that sets just background still
     * returns the fallback.
     */
    fun backgroundColorOr(fallback: Int = 0): Int {
        return this.backgroundColor ?: fallback
    }

    /**
     * The internal constructor limits creation of the builder to this module. Every field starts
     * null, and each setter overwrites its field, null included, then returns the same builder so
     * calls chain; the last call for a field wins.
     */
    class Builder internal constructor() {
        private var background: TextBackground? = null
        private var backgroundColor: Int? = null

        private var underlined: Boolean? = null

        private var textSize: Float? = null
        private var textColor: Int? = null
        /**
         * Nullable here, unlike the TextStyle property; build replaces null with defaultGravity.
         */
        private var textHorizontalGravity: HorizontalGravity? = null

        private var padding: Padding? = null

        private var lineSpacing: Float? = null

        private var fontStyle: FontStyleType? = null
        private var shadowEnabled: Boolean? = null

        private var letterSpacing: Float? = null
        private var fontWeight: Int? = null

        private var shadowColor: Int? = null
        private var bold: Boolean? = null
        private var cornerRadius: Float? = null
        private var maxLines: Int? = null
        private var shadowRadius: Float? = null

        @Deprecated(
            "BackgroundColor has been replaced by the more versatile Background model",
            ReplaceWith("", "io.bidmachine.rendering.model.Background")
        )
        fun backgroundColor(backgroundColor: Int?) = apply {
            this.backgroundColor = backgroundColor
        }

        fun background(background: TextBackground?) =
            apply { this.background = background }

        fun fontWeight(fontWeight: Int?) =
            apply { this.fontWeight = fontWeight }

        fun lineSpacing(lineSpacing: Float?) =
            apply { this.lineSpacing = lineSpacing }

        fun bold(bold: Boolean?) =
            apply { this.bold = bold }

        fun textSize(textSize: Float?) =
            apply { this.textSize = textSize }

        fun fontStyle(fontStyle: FontStyleType?) =
            apply { this.fontStyle = fontStyle }

        fun shadowEnabled(shadowEnabled: Boolean?) =
            apply { this.shadowEnabled = shadowEnabled }

        fun shadowRadius(shadowRadius: Float?) =
            apply { this.shadowRadius = shadowRadius }

        fun shadowColor(shadowColor: Int?) =
            apply { this.shadowColor = shadowColor }

        fun textColor(textColor: Int?) =
            apply { this.textColor = textColor }

        fun maxLines(maxLines: Int?) =
            apply { this.maxLines = maxLines }

        fun padding(padding: Padding?) =
            apply { this.padding = padding }

        fun underlined(underlined: Boolean?) =
            apply { this.underlined = underlined }

        fun textHorizontalGravity(textGravity: HorizontalGravity?) =
            apply { this.textHorizontalGravity = textGravity }

        fun letterSpacing(letterSpacing: Float?) =
            apply { this.letterSpacing = letterSpacing }

        fun cornerRadius(cornerRadius: Float?) =
            apply { this.cornerRadius = cornerRadius }

        /**
         * Unset values stay null, except gravity, which becomes Center when unset or set to null.
         */
        fun build(): TextStyle = TextStyle(
            background = background,
            backgroundColor = backgroundColor,
            bold = bold,
            underlined = underlined,
            lineSpacing = lineSpacing,
            textSize = textSize,
            fontStyle = fontStyle,
            shadowEnabled = shadowEnabled,
            shadowRadius = shadowRadius,
            shadowColor = shadowColor,
            textColor = textColor,
            maxLines = maxLines,
            padding = padding,
            letterSpacing = letterSpacing,
            fontWeight = fontWeight,
            cornerRadius = cornerRadius,
            textHorizontalGravity = textHorizontalGravity ?: defaultGravity
        )
    }

    companion object {
        /**
         * Shared by the constructor default and Builder.build, so both paths default to the same
         * gravity.
         */
        private val defaultGravity = HorizontalGravity.Center
    }
}
