/*
 * Declares invoke, which takes a message, a timestamp and an optional ErrorInfo and returns a
 * boolean. DefaultImpls supplies the default-argument entry point, which substitutes null for an
 * omitted errorInfo before calling the interface method.
 */
package com.moloco.sdk.internal;

public interface Invokable {
    
    public boolean invoke(@org.jetbrains.annotations.NotNull()
    java.lang.String message, long timestamp, @org.jetbrains.annotations.Nullable()
    com.moloco.sdk.internal.error.ErrorInfo errorInfo);
    
    public static final class DefaultImpls {
        
        /**
         * Calls invoke, passing null for the error info when bit 4 of the mask is set.
         */
        public static boolean invoke$default(com.moloco.sdk.internal.Invokable $this, java.lang.String message, long timestamp, com.moloco.sdk.internal.error.ErrorInfo errorInfo, int $mask, java.lang.Object $handler) {
            // A non-null handler signals a super call with default arguments, which this path
            // rejects with an exception.
            if ($handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            // Mask bit 4 marks errorInfo as omitted. Mask 4 therefore passes null, while mask 0
            // passes the given errorInfo.
            return $this.invoke(message, timestamp, ($mask & 4) != 0 ? null : errorInfo);
        }
    }
}
