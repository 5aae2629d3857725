package com.moloco.sdk.acm.http;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Defines a contract for sending HTTP requests.
 */
public interface HttpRequester {
    
    /**
     * Sends an HTTP request.
     */
    @Nullable
    public java.lang.Object request(@NotNull
    com.moloco.sdk.acm.http.HttpEventSender eventSender, @NotNull
    kotlin.jvm.functions.Function1<? super io.ktor.http.URLBuilder, kotlin.Unit> requestUrl, @NotNull
    kotlin.coroutines.Continuation<? super kotlin.Result<java.lang.String>> $completion);
}
