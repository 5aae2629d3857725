/*
 * Binds the generic AdLifecycleListener to FullScreenAd and adds no methods.
 */
package io.bidmachine.rendering.ad.fullscreen;

import Weldano.AdLifecycleListener;

public interface FullScreenAdListener extends AdLifecycleListener<FullScreenAd> {
}
