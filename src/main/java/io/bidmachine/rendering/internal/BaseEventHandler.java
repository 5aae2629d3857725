/*
 * Base for named event handlers where every listener callback is a no-op and delayed actions run
 * on pausable main-thread timers. schedule creates a timer that calls the event callback's
 * onFullscreen when its delay runs out and then removes itself from the shared list. pause and
 * resume walk that list to freeze each timer and restart it with its remaining time. cancelAll
 * pauses all timers and drops them. Subclasses supply getName.
 */
package io.bidmachine.rendering.internal;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.rendering.internal.event.EventCallback;
import io.bidmachine.core.CoreUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseEventHandler implements
        PausableScheduler,
        SenderListener,
        Refreshable,
        ProgressListener,
        MessageListener,
        CompletionListener,
        Disposable {

    @NonNull
    private final EventCallback eventCallback;
    @NonNull
    private final List<PausableTimer> timers = new CopyOnWriteArrayList<>();

    public BaseEventHandler(@NonNull EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    @Override
    public void onSenderAttached(@Nullable Integer id) {
    }

    @Override
    public void onSenderDetached(@Nullable Integer id) {
    }

    @Override
    public void refresh() {
        // do nothing
    }

    @Override
    public void onProgress(long durationMs, long positionMs, float percent) {
        // do nothing
    }

    @Override
    public void onMessage(@Nullable String message) {
        // do nothing
    }

    @Override
    public void onComplete() {
        // do nothing
    }

    @Override
    public void dispose() {
        // do nothing
    }

    @Override
    public void resume() {
        for (PausableTimer timer : timers) {
            timer.resumeTimer();
        }
    }

    @Override
    public void pause() {
        for (PausableTimer timer : timers) {
            timer.pauseTimer();
        }
    }

    @NonNull
    public abstract String getName();

    @NonNull
    public EventCallback getEventCallback() {
        return eventCallback;
    }

    @Override
    public void schedule(long delayMs) {
        // Each call adds an independent timer, so scheduling twice fires onFullscreen twice.
        PausableTimer timer = new PausableTimer() {
            @Override
            public void execute() {
                getEventCallback().onFullscreen();
                timers.remove(this);
            }
        };
        timers.add(timer);
        timer.startTimer(delayMs);
    }

    @CallSuper
    public void cancelAll() {
        // Each timer is paused, which calls removeMainCallbacks on it, before the list is cleared;
        // clearing alone would not touch runs already posted.
        for (PausableTimer timer : timers) {
            timer.pauseTimer();
        }
        timers.clear();
    }

    /**
     * Posts itself to the main thread, and errors thrown in execute go to the rendering log.
     */
    private static abstract class PausableTimer implements LoggingSafeRunnable {

        /**
         * deadlineMs is an absolute wall-clock time, and remainingMs is the time left as of the
         * last start or pause.
         */
        private long deadlineMs;
        private long remainingMs;

        public void startTimer(long delayMs) {
            remainingMs = delayMs;
            deadlineMs = System.currentTimeMillis() + delayMs;
            resumeTimer();
        }

        public void pauseTimer() {
            // For example, a 5000 ms timer started at t=0 and paused at t=2000 keeps 3000; resumed
            // at t=10000, it gets the new deadline 13000.
            remainingMs = computeRemainingMs();
            CoreUtils.removeMainCallbacks(this);
        }

        public void resumeTimer() {
            deadlineMs = System.currentTimeMillis() + remainingMs;
            // A negative delay passed to startTimer falls through to an immediate post with delay
            // 0.
            if (remainingMs > 0) {
                CoreUtils.postMainDelayed(this, remainingMs);
            } else {
                CoreUtils.postMainDelayed(this, 0);
            }
        }

        private long computeRemainingMs() {
            // Clamped at 0, so a pause after the deadline leaves 0 ms and resume posts at once.
            return Math.max(deadlineMs - System.currentTimeMillis(), 0L);
        }

    }

}
