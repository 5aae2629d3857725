/*
 * Sets a View's padding from a Padding, passing each side through Lauter_2.Newsdealer; null
 * padding leaves the view unchanged.
 */
package rendering

import android.view.View

import io.bidmachine.util.Lauter_2

fun View.applyPadding(padding: Padding?) {
    padding ?: return
    setPadding(
        Lauter_2.Newsdealer(context, padding.left),
        Lauter_2.Newsdealer(context, padding.top),
        Lauter_2.Newsdealer(context, padding.right),
        Lauter_2.Newsdealer(context, padding.bottom)
    )
}
