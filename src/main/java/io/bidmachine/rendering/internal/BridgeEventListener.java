/*
 * Receives BridgeEvent instances through one onEvent callback.
 */
package io.bidmachine.rendering.internal;

import bridge.BridgeEvent;

import org.jetbrains.annotations.NotNull;

public interface BridgeEventListener {

    void onEvent(@NotNull BridgeEvent event);
}
