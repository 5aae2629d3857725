/*
 * Runs tasks at once or after a delay in milliseconds, and each method returns a boolean.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import androidx.annotation.NonNull;

public interface TaskExecutor {

    boolean schedule(@NonNull Runnable command, long delayMs);

    boolean execute(@NonNull Runnable command);

}
