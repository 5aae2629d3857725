/*
 * Contract for fetching media into a file and checking that file's state. downloadMedia is a
 * suspending call that takes a URL, a destination file, a campaign id and an optional listener.
 * DefaultImpls supplies the entry point used when the listener is left out.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.StreamListener;

import java.io.File;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MediaDownloader {

    /**
     * Suspend call that returns MediaFetch.Result or the suspension marker. The listener may be
     * null.
     */
    @Nullable
    Object downloadMedia(@NotNull String mediaUrl, @NotNull File file, @NotNull String campaignId,
                                       @Nullable StreamListener listener, @NotNull Continuation<? super MediaFetch.Result> continuation);

    boolean isComplete(@NotNull File file);

    boolean isAvailable(@NotNull File file);

    public static final class DefaultImpls {
        // Bit 8 of the mask marks the listener as omitted, defaulting it to null.
        public static Object downloadMedia$default(MediaDownloader downloader, String mediaUrl, File file, String campaignId, StreamListener listener, Continuation continuation, int mask, Object superMarker) {
            // A non-null superMarker marks a super call with default arguments, which is rejected
            // with UnsupportedOperationException.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: downloadMedia");
            }
            // Example: mask 8 passes null even when a listener was given, while mask 0 forwards
            // the listener unchanged.
            return downloader.downloadMedia(mediaUrl, file, campaignId, (mask & 8) != 0 ? null : listener, continuation);
        }
    }
}
