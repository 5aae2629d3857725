/*
 * Binds the generic AdLifecycleListener to AdView and adds no methods.
 */
package io.bidmachine.rendering.ad.view;

import Weldano.AdLifecycleListener;

public interface AdViewListener extends AdLifecycleListener<AdView> {
}
