/*
 * Single-method conversion between two types; the result may be null.
 */
package io.bidmachine.util;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface Converter<From, To> {

    @Nullable
    To convert(From value);
}
