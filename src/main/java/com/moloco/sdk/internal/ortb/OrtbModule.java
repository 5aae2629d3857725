package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.AdServices;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class OrtbModule {
   @NotNull
   public static final Lazy ortbClientLazy$delegate = LazyKt.lazy(OrtbModule::createBidResponseParser);

   public static final BidResponseParserImpl createBidResponseParser() {
      // Dependencies are read on first use, not at class load.
      return new BidResponseParserImpl(AdServices.getDependencies());
   }

   @NotNull
   public static final OrtbClient getOrtbClient() {
      return resolveOrtbClient();
   }

   public static final OrtbClient resolveOrtbClient() {
      // The cast requires BidResponseParserImpl to implement OrtbClient.
      return (OrtbClient)ortbClientLazy$delegate.getValue();
   }
}
