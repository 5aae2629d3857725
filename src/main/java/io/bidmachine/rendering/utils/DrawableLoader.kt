/*
 * Builds a tiled background drawable from a base64-encoded image string.
 */
package io.bidmachine.rendering.utils

import android.content.Context
import android.graphics.Shader
import android.graphics.drawable.Drawable

import io.bidmachine.util.decodeBase64
import io.bidmachine.util.toBase64Payload
import io.bidmachine.util.toBitmap
import io.bidmachine.util.toBitmapDrawable

object DrawableLoader {
    /**
     * Any null step or thrown exception yields null; the result repeats on both axes instead of
     * stretching.
     */
    fun createDrawable(context: Context, base64: String?): Drawable? = runCatching {
        base64?.toBase64Payload()?.decodeBase64(0)?.toBitmap()?.toBitmapDrawable(context)?.apply { setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT) }
    }.getOrNull()
}
