/*
 * Callbacks an AdformPlayer sends to its owner: readiness, completion, and errors in three kinds
 * (onError, onWarning, onFailed), each carrying a PlayerError.
 */
package io.bidmachine.rendering.internal.adform;

import errors.PlayerError;

import org.jetbrains.annotations.NotNull;

public interface AdformPlayerListener {

    void onPlayerReady(@NotNull AdformPlayer player);

    void onError(@NotNull AdformPlayer player, @NotNull PlayerError error);

    void onWarning(@NotNull AdformPlayer player, @NotNull PlayerError error);

    void onCompleted(@NotNull AdformPlayer player);

    void onFailed(@NotNull AdformPlayer player, @NotNull PlayerError error);

}
