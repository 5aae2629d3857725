/*
 * Start, stop and release contract with a running query, plus a Listener for start and stop
 * notifications.
 */
package io.bidmachine.rendering.internal;

public interface Controllable {

    void release();

    boolean isRunning();

    void start();

    void stop();

    interface Listener {

        void onStarted();

        void onStopped();
    }
}
