package io.bidmachine.utils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

/**
 * Small utility interface which capable to handle all issued exceptions inside
 * {@link #execute()} using specific callback.
 */
public interface SafeRunnable extends Runnable {

    /**
     * Target work to do should be implemented here.
     */
    void execute() throws Throwable;

    /**
     * Invoked when {@link #execute()} throws any issue.
     *
     * @param throwable work to do exception.
     */
    void onError(@NonNull Throwable throwable) throws Throwable;

    /**
     * Overriding run bypasses the routing of failures to onError.
     */
    @CallSuper
    @Override
    default void run() {
        try {
            execute();
        } catch (Throwable throwable) {
            // Anything thrown by onError is swallowed, so run never throws.
            try {
                onError(throwable);
            } catch (Throwable ignored) {
            }
        }
    }
}
