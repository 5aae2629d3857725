/*
 * Mutable box for one nullable value, letting code that can only capture final references read and
 * replace it.
 */
package io.bidmachine.rendering.utils;

import androidx.annotation.Nullable;

public class ValueHolder<T> {

    @Nullable
    private T value;

    public ValueHolder() {
        this(null);
    }

    public ValueHolder(@Nullable T value) {
        this.value = value;
    }

    public void setValue(@Nullable T value) {
        this.value = value;
    }

    @Nullable
    public T getValue() {
        return value;
    }

}
