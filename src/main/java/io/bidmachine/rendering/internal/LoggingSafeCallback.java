package io.bidmachine.rendering.internal;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import io.bidmachine.util.SafeCallback;

/**
 * Callback that writes errors thrown during its execution to the rendering log.
 */
public interface LoggingSafeCallback<T> extends SafeCallback<T> {

    /**
     * Overrides must call super so thrown errors still reach the rendering log.
     */
    @Override
    @CallSuper
    default void onThrows(@NonNull Throwable throwable) {
        RenderingLogger.logThrowable(throwable);
    }
}
