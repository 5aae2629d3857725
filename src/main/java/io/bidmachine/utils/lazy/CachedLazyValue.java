/*
 * Wraps a LazyValue and keeps its first non-null result in a volatile field, which later get calls
 * return.
 */
package io.bidmachine.utils.lazy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

public class CachedLazyValue<T> implements LazyValue<T> {

    @Nullable
    @VisibleForTesting
    volatile T value;
    @NonNull
    private final LazyValue<T> lazyValue;

    public CachedLazyValue(@NonNull LazyValue<T> lazyValue) {
        this.lazyValue = lazyValue;
    }

    @Override
    @NonNull
    public T get() {
        T result = value;
        // Concurrent first calls may each run the delegate. A null result is not cached, so the
        // delegate would run again.
        if (result == null) {
            value = result = lazyValue.get();
        }
        return result;
    }

}
