// Stands in for BidMachine's unit conversion helper (mangled util.Lauter_2; its facade
// util/Conversions.kt rests on a helper not in the tree): dp to pixels by the display density.
package io.bidmachine.util

import android.content.Context

object Lauter_2 {
    @JvmStatic
    fun Newsdealer(context: Context, dp: Float): Int =
        Math.round(dp * context.resources.displayMetrics.density)
}
