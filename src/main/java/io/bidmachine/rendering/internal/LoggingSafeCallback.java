package io.bidmachine.rendering.internal;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import io.bidmachine.util.SafeConsumer;

/**
 * Callback that writes errors thrown during its execution to the rendering log.
 */
public interface LoggingSafeCallback<T> extends SafeConsumer<T> {

    /**
     * Overrides must call super so thrown errors still reach the rendering log.
     */
    @Override
    @CallSuper
    default void onError(@NonNull Throwable throwable) {
        RenderingLogger.logThrowable(throwable);
    }
}
