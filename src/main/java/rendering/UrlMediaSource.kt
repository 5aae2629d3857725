package rendering

import io.bidmachine.rendering.model.MediaSource

/**
 * A media source identified by a URL.
 *
 * @param deliveryType The way the media has to be consumed.
 */
data class UrlMediaSource(
    val url: String,
    override val deliveryType: MediaSource.DeliveryType
) : MediaSource(deliveryType)
