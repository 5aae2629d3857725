package io.bidmachine.rendering.ad.fullscreen;

import listener.AdListener;

/**
 * Ad listener typed to FullScreenAd, so its callbacks receive that ad type.
 */
public interface FullScreenAdListener extends AdListener<FullScreenAd> {
}
