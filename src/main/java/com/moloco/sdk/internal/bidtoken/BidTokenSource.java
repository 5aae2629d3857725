/*
 * Suspending contract that fetches a bid token for a request string and resumes with an Outcome
 * holding either a BidTokenExpiry or an SdkError.
 */
package com.moloco.sdk.internal.bidtoken;

import com.moloco.sdk.internal.SdkError;
import com.moloco.sdk.internal.Outcome;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BidTokenSource {
   @Nullable
   Object fetchBidToken(@NotNull String request, @NotNull Continuation<? super Outcome<BidTokenExpiry, SdkError>> continuation);
}
