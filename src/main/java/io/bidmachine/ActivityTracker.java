/*
 * Records the most recently started or resumed activity through a weak reference, and pauses or
 * resumes the session on a background thread as activities pause and resume. register must run
 * before any tracking happens, because it is what installs the lifecycle callbacks on the
 * Application. Callbacks and session calls swallow every Throwable, so a failure never propagates
 * into the host app's lifecycle. getActivity returns null until an activity has started or
 * resumed, and again once that activity has been garbage collected.
 */
package io.bidmachine;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.core.CoreUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

class ActivityTracker {

    @NonNull
    private static final AtomicBoolean registered = new AtomicBoolean(false);
    @Nullable
    private static WeakReference<Activity> activityRef = null;

    static void register(@NonNull Context context) {
        // compareAndSet lets only the first caller continue, even when several threads race. The
        // flag stays set even if registration throws or the context is not an Application, so
        // later calls never retry.
        if (!registered.compareAndSet(false, true)) {
            return;
        }
        try {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext instanceof Application) {
                ((Application) applicationContext).registerActivityLifecycleCallbacks(new LifecycleCallbacks());
            }
        } catch (Throwable t) {
            io.bidmachine.core.Logger.log(t);
        }
    }

    @Nullable
    static Activity getActivity() {
        // The volatile-free field is read once into a local, so the null check and get() act on
        // the same reference even if setActivity runs in between.
        Reference<Activity> reference = activityRef;
        return reference != null
                ? reference.get()
                : null;
    }

    static void setActivity(@NonNull Activity activity) {
        // A weak reference keeps this static field from holding a finished activity in memory.
        activityRef = new WeakReference<>(activity);
    }

    private static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            try {
                // Session pause is queued on a background thread instead of running inside the
                // main-thread lifecycle callback.
                CoreUtils.runOnBackgroundThread(() -> pauseSession());
            } catch (Throwable t) {
            }
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            try {
                // The activity is recorded before the resume is queued, so session code that runs
                // later can already see it.
                setActivity(activity);
                CoreUtils.runOnBackgroundThread(() -> resumeSession());
            } catch (Throwable t) {
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            try {
                setActivity(activity);
            } catch (Throwable t) {
            }
        }

        private static void pauseSession() {
            try {
                SessionManager.get().pause();
            } catch (Throwable t) {
            }
        }

        private static void resumeSession() {
            try {
                SessionManager.get().resume();
            } catch (Throwable t) {
            }
        }
    }

}
