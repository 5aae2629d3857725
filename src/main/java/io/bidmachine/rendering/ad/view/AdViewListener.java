package io.bidmachine.rendering.ad.view;

import listener.AdListener;

/**
 * Ad listener typed to AdView, so its callbacks receive that ad type.
 */
public interface AdViewListener extends AdListener<AdView> {
}
