/*
 * Receives nullable text messages, which BaseEventHandler ignores by default.
 */
package io.bidmachine.rendering.internal;

import org.jetbrains.annotations.Nullable;

public interface MessageListener {

    void onMessage(@Nullable String message);

}
