/*
 * SafeRunnable whose default error handler passes throwables to RenderingLogger.logThrowable; per
 * CallSuper, overrides should call this default.
 */
package io.bidmachine.rendering.internal;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import io.bidmachine.utils.SafeRunnable;

public interface LoggingSafeRunnable extends SafeRunnable {

    @Override
    @CallSuper
    default void onError(@NonNull Throwable throwable) {
        RenderingLogger.logThrowable(throwable);
    }
}
