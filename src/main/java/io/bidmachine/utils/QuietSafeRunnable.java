package io.bidmachine.utils;

import androidx.annotation.NonNull;

/**
 * Small utility interface to handle issued exception inside {@link #execute()} quietly
 * (empty callback has no affect).
 */
public interface QuietSafeRunnable extends SafeRunnable {

    /**
     * Does nothing. Empty.
     */
    @Override
    default void onError(@NonNull Throwable throwable) throws Throwable {
    }
}
