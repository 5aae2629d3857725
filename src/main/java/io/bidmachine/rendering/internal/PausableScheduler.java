/*
 * Pause, resume and delayed-scheduling contract, which BaseEventHandler backs with pausable
 * main-thread timers.
 */
package io.bidmachine.rendering.internal;

public interface PausableScheduler {
    void pause();

    void resume();

    void schedule(long delayMs);
}
