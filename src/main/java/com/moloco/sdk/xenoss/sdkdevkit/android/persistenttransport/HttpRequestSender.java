/*
 * Declares sending a POST with a byte body and a Ktor content type, optionally tagged with a
 * request id that cancelRequest can later target. DefaultImpls takes the same arguments plus a
 * bitmask of omitted ones and forwards to the interface method, replacing the id with null when
 * its bit is set.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HttpRequestSender {
    
    void sendPost(@NotNull String url, @NotNull byte[] body, @NotNull io.ktor.http.ContentType contentType, @Nullable String requestId);


    void cancelRequest(@NotNull String requestId);

    public static final class DefaultImpls {
        // Bit 8 of mask means requestId was omitted and defaults to null.
        public static void sendPost(HttpRequestSender receiver, String url, byte[] body, io.ktor.http.ContentType contentType, String requestId, int mask, Object handler) {
            // A non-null handler is rejected outright, so only the plain forwarding path ever
            // reaches sendPost.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendPost");
            } else {
                String resolvedRequestId = requestId;
            
                // Example: mask 8 turns a passed id into null, while mask 0 keeps the id as given.
                if ((mask & 8) != 0) {
                    resolvedRequestId = null;
                }
            
                receiver.sendPost(url, body, contentType, resolvedRequestId);
            }
        }
    }
}
