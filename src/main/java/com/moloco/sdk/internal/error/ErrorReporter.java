/*
 * Contract for reporting an error message with an ErrorInfo. It also holds a static helper that
 * follows Kotlin's default-argument bridge, where a bitmask marks the arguments the caller left
 * out.
 */
package com.moloco.sdk.internal.error;

import org.jetbrains.annotations.NotNull;

public interface ErrorReporter {
   void reportError(@NotNull String message, @NotNull ErrorInfo errorInfo);

   final class DefaultImpls {
      // Fills in a default error info when bit 2 of the mask is set.
      public static void reportError$default(ErrorReporter reporter, String message, ErrorInfo errorInfo, int mask, Object superMarker) {
         // A non-null marker means a super call, which this bridge rejects before it looks at the
         // mask.
         if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportError");
         } else {
            if ((mask & 2) != 0) {
               // For example, mask 2 discards whatever errorInfo was passed in, while mask 0
               // forwards it as given.
               errorInfo = new ErrorInfo(null, 1, null);
            }

            reporter.reportError(message, errorInfo);
         }
      }
   }
}
