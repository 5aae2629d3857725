/*
 * Immutable holder for one expiry time in milliseconds, set in the constructor and read back
 * unchanged.
 */
package com.moloco.sdk.internal.bidtoken;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class BidTokenExpiry {
   public final long expiryMillis;

   public BidTokenExpiry(long expiryMillis) {
      this.expiryMillis = expiryMillis;
   }

   public final long getExpiryMillis() {
      return this.expiryMillis;
   }
}
