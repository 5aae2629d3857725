/*
 * Converts an Object or a String input to T, or returns the supplied default.
 */
package io.bidmachine.util.conversion;

import org.jetbrains.annotations.Nullable;

public interface ValueConverter<T> {

    @Nullable
    T toOrDefault(@Nullable Object value, @Nullable T defaultValue);

    @Nullable
    T toOrDefault(@Nullable String value, @Nullable T defaultValue);

}
