/*
 * Notified when a sender with an optional integer id attaches or detaches.
 */
package io.bidmachine.rendering.internal;

import org.jetbrains.annotations.Nullable;

public interface SenderListener {

    void onSenderAttached(@Nullable Integer id);

    void onSenderDetached(@Nullable Integer id);
}
