/*
 * Describes a view's left, top, right and bottom values, size limits, corner radius, padding,
 * spacing and elevation, plus four optional icons, with every Float defaulting to zero and every
 * icon to null. The Px methods hand one stored Float and a Context to Lauter_2.Newsdealer and
 * return its Int, so pixel values are computed on each call rather than stored. Builder offers the
 * same fields with the same defaults, so a style can be assembled one field at a time and then
 * frozen by build().
 */
package Calvilor

import android.content.Context
import io.bidmachine.rendering.utils.Fraction as Plaisance
import io.bidmachine.util.Lauter_2

/**
 * right and bottom carry the Plaisance annotation and have no Px accessor, unlike left and top.
 */
class ViewStyle(
    val left: Float = 0f,
    val top: Float = 0f,
    @Plaisance val right: Float = 0f,
    @Plaisance val bottom: Float = 0f,
    val startIcon: Icon? = null,
    val endIcon: Icon? = null,
    val topIcon: Icon? = null,
    val bottomIcon: Icon? = null,
    val minWidth: Float = 0f,
    val minHeight: Float = 0f,
    val cornerRadius: Float = 0f,
    val padding: Float = 0f,
    val spacing: Float = 0f,
    val elevation: Float = 0f
) {

    /**
     * Needs a Context on every call; for example topPx(ctx) is just Lauter_2.Newsdealer(ctx, top),
     * with nothing cached.
     */
    fun topPx(context: Context): Int = Lauter_2.Newsdealer(context, top)

    fun paddingPx(context: Context): Int = Lauter_2.Newsdealer(context, padding)

    fun cornerRadiusPx(context: Context): Int = Lauter_2.Newsdealer(context, cornerRadius)

    fun minWidthPx(context: Context): Int = Lauter_2.Newsdealer(context, minWidth)

    fun elevationPx(context: Context): Int = Lauter_2.Newsdealer(context, elevation)

    fun leftPx(context: Context): Int = Lauter_2.Newsdealer(context, left)

    fun spacingPx(context: Context): Int = Lauter_2.Newsdealer(context, spacing)

    fun minHeightPx(context: Context): Int = Lauter_2.Newsdealer(context, minHeight)

    class Builder {

        // These defaults match the constructor's, so Builder().build() yields the same values as
        // ViewStyle().
        private var left: Float = 0f
        private var top: Float = 0f
        private var right: Float = 0f
        private var bottom: Float = 0f
        private var startIcon: Icon? = null
        private var endIcon: Icon? = null
        private var topIcon: Icon? = null
        private var bottomIcon: Icon? = null
        private var minWidth: Float = 0f
        private var minHeight: Float = 0f
        private var cornerRadius: Float = 0f
        private var padding: Float = 0f
        private var spacing: Float = 0f
        private var elevation: Float = 0f

        // Each setter returns this builder via apply, which allows chained calls such as
        // left(4f).top(8f).build().
        fun left(value: Float) = apply { left = value }

        fun top(value: Float) = apply { top = value }

        fun right(@Plaisance value: Float) = apply { right = value }

        fun bottom(@Plaisance value: Float) = apply { bottom = value }

        fun startIcon(value: Icon?) = apply { startIcon = value }

        fun endIcon(value: Icon?) = apply { endIcon = value }

        fun topIcon(value: Icon?) = apply { topIcon = value }

        fun bottomIcon(value: Icon?) = apply { bottomIcon = value }

        fun minWidth(value: Float) = apply { minWidth = value }

        fun minHeight(value: Float) = apply { minHeight = value }

        fun cornerRadius(value: Float) = apply { cornerRadius = value }

        fun padding(value: Float) = apply { padding = value }

        fun spacing(value: Float) = apply { spacing = value }

        fun elevation(value: Float) = apply { elevation = value }

        // Copies the current fields into a new ViewStyle; the builder stays usable, and later
        // setter calls leave earlier results unchanged.
        fun build(): ViewStyle = ViewStyle(
            left = left,
            top = top,
            right = right,
            bottom = bottom,
            startIcon = startIcon,
            endIcon = endIcon,
            topIcon = topIcon,
            bottomIcon = bottomIcon,
            minWidth = minWidth,
            minHeight = minHeight,
            cornerRadius = cornerRadius,
            padding = padding,
            spacing = spacing,
            elevation = elevation
        )
    }
}
