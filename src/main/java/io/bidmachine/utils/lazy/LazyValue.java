/*
 * Supplies a non-null value that is computed when get is called.
 */
package io.bidmachine.utils.lazy;

import androidx.annotation.NonNull;

public interface LazyValue<T> {

    @NonNull
    T get();
}
