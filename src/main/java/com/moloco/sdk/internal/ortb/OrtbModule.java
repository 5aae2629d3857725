/*
 * Builds one BidResponseParserImpl with the shared JSON settings the first time it is requested.
 * Every later call returns that same instance.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.JsonConfigKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class OrtbModule {
   @NotNull
   public static final Lazy ortbClientLazy$delegate = LazyKt.lazy(OrtbModule::createBidResponseParser);

   public static final BidResponseParserImpl createBidResponseParser() {
      return new BidResponseParserImpl(JsonConfigKt.json());
   }

   @NotNull
   public static final BidResponseParser getOrtbClient() {
      return resolveOrtbClient();
   }

   public static final BidResponseParser resolveOrtbClient() {
      return (BidResponseParser)ortbClientLazy$delegate.getValue();
   }
}
