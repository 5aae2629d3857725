/*
 * Implements both ValueConverter overloads by delegating to the subclass parsers. It returns the
 * given default when the input is null or when the parser returns null.
 */
package io.bidmachine.util.conversion;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseValueConverter<T> implements ValueConverter<T> {

    @Nullable
    protected abstract T fromString(@NotNull String value);

    @Nullable
    protected abstract T fromObject(@NotNull Object value);

    /**
     * The overload is chosen by static type, so a String held in an Object-typed variable arrives
     * here and goes to fromObject, not fromString.
     */
    @Nullable
    @Override
    public T toOrDefault(@Nullable Object value, @Nullable T defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        T converted = fromObject(value);
        if (converted == null) {
            return defaultValue;
        }
        return converted;
    }

    @Nullable
    @Override
    public T toOrDefault(@Nullable String value, @Nullable T defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        T converted = fromString(value);
        if (converted == null) {
            return defaultValue;
        }
        return converted;
    }
}
