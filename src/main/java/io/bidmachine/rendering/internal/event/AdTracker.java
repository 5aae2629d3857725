/*
 * Declares the callbacks an ad reports through: onReady and onClose notices, string payloads for
 * messages, redirects and links, privacy-sheet parameters, and keyed tracking calls that each take
 * a non-null string key plus a typed value such as a time, a nullable count, a flag, an index or a
 * string.
 */
package io.bidmachine.rendering.internal.event;

import io.bidmachine.rendering.model.PrivacySheetParams;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdTracker {

    void onReady();

    void onClose();

    void onMessage(@NotNull String data);

    void onRedirect(@NotNull String data);

    void onPrivacySheet(@NotNull PrivacySheetParams params);

    void trackTime(@NotNull String key, long time);

    void trackCount(@NotNull String key, @Nullable Integer count);

    void trackNumber(@NotNull String key, @Nullable Integer count);

    void trackEvent(@NotNull String key, @Nullable String data);

    void trackFlag(@NotNull String key, boolean value);

    void trackIndex(@NotNull String key, @Nullable Integer index);

    void trackStart(@NotNull String key);

    void trackAsset(@NotNull String key);

    void trackError(@NotNull String key);

    void trackWithValue(@NotNull String key, @Nullable Integer value);

    void trackRange(@NotNull String key, long max, long state, float value);

    void trackClickUrl(@NotNull String key);

    void onLink(@NotNull String link);
}
