/*
 * Maps booleans to doubles through one shared instance with a private constructor: true gives 1.0,
 * false gives 0.0.
 */
package io.bidmachine.rendering.internal.detector.brokencreative;

import org.jetbrains.annotations.NotNull;

public final class BooleanConverter {

    @NotNull
    public static final BooleanConverter INSTANCE = new BooleanConverter();

    private BooleanConverter() {
    }

    public final double toDouble(boolean value) {
        return value ? 1.0 : 0.0;
    }
}
