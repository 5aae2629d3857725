/*
 * A non-clickable, non-focusable view that shows a watermark drawable as its background, set
 * through CoreUtils.runOnUiThread; null clears it.
 */
package io.bidmachine.rendering.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import io.bidmachine.core.CoreUtils

class WatermarkView(context: Context) : View(context) {

    init {
        isClickable = false
        isFocusable = false
    }

    fun setWatermark(drawable: Drawable?) {
        CoreUtils.runOnUiThread { background = drawable }
    }
}
