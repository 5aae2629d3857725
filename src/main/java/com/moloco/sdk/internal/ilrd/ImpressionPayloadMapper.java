/*
 * Converts an ImpressionEvent into an ImpressionPayload. It copies the request id and timestamp
 * from the event, then six fields from its nested details, in constructor order.
 */
package com.moloco.sdk.internal.ilrd;

import com.moloco.sdk.internal.services.bidtoken.providers.ImpressionPayload;

public final class ImpressionPayloadMapper {
   public static final ImpressionPayload toPayload(ImpressionEvent event) {
      ImpressionEvent.ImpressionDetails details = event.getDetails();
      return new ImpressionPayload(event.getRequestId(), event.getTimestamp(), details.getNetworkName(), details.getCreativeId(), details.getPrice(), details.getCurrency(), details.getCountry(), details.getDeviceType());
   }

   /**
    * Alias that delegates to toPayload, so both names build identical payloads.
    */
   public static final ImpressionPayload toImpressionPayload(ImpressionEvent event) {
      return toPayload(event);
   }
}
