/*
 * Base64 text as a MediaSource, fixed to PRELOAD delivery type.
 */
package Calvilor

import io.bidmachine.rendering.model.MediaSource

data class Base64MediaSource(
    val base64: String
) : MediaSource(MediaSource.DeliveryType.PRELOAD, null)
