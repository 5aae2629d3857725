/*
 * consume returns false for null without calling accept; otherwise it calls accept and returns
 * true.
 */
package io.bidmachine.util;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface NullSafeConsumer<I> {

    default boolean consume(@Nullable I model) {
        if (model == null) {
            return false;
        }
        accept(model);
        return true;
    }

    void accept(@NonNull I model);

}
