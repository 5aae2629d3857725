/*
 * Rejection handler that does nothing, so tasks refused by a saturated or shut-down pool are
 * silently discarded.
 */
package Solrenex;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class NoOpRejectionHandler implements RejectedExecutionHandler {

    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
    }

}
