/*
 * Process-wide broadcaster of playback error, pause and playing events to registered StateListener
 * objects. Each public method only posts a Runnable to a main-looper Handler, so list changes and
 * callbacks all run later on the main thread, in the order the calls were made, whichever thread
 * made them. getInstance creates the single instance lazily under a lock.
 */
package com.Free.Drama.common.Utils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放状态通知者类，管理播放状态监听器并在状态改变时通知所有监听器。
 */
public class PlaybackStateNotifier {
    private static PlaybackStateNotifier instance;
    /**
     * Zero-length array used only as the monitor for creating the singleton.
     */
    private static final byte[] LOCK = new byte[0];
    private final List<StateListener> listeners = new ArrayList<>();
    /**
     * Built from the main Looper, so every posted add, remove and notify runs on the main thread
     * in posting order.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface StateListener {
        void onStateError();

        void onStatePause();

        void onStatePlaying();
    }

    public static PlaybackStateNotifier getInstance() {
        // Checks twice so the lock is taken only while no instance exists, and a second thread
        // waiting on the lock does not create another.
        if (instance == null) {
            byte[] lock = LOCK;
            synchronized (lock) {
                if (instance == null) {
                    instance = new PlaybackStateNotifier();
                }
            }
        }
        return instance;
    }

    public void addListener(final StateListener stateListener) {
        mainHandler.post(new Runnable() {
            public void run() {
                // Null listeners are dropped. The list allows duplicates, so a listener added
                // twice gets each event twice until it is removed twice, since remove drops one
                // occurrence at a time.
                if (stateListener != null) {
                    synchronized (PlaybackStateNotifier.this.listeners) {
                        PlaybackStateNotifier.this.listeners.add(stateListener);
                    }
                }
            }
        });
    }

    public void notifyError() {
        mainHandler.post(new Runnable() {
            public void run() {
                synchronized (PlaybackStateNotifier.this.listeners) {
                    // A listener that calls addListener or removeListener from inside a callback
                    // cannot disturb this loop, because that change is posted and runs after the
                    // loop finishes.
                    for (StateListener listener : PlaybackStateNotifier.this.listeners) {
                        if (listener != null) {
                            listener.onStateError();
                        }
                    }
                }
            }
        });
    }

    public void removeListener(final StateListener stateListener) {
        mainHandler.post(new Runnable() {
            public void run() {
                if (stateListener != null) {
                    synchronized (PlaybackStateNotifier.this.listeners) {
                        PlaybackStateNotifier.this.listeners.remove(stateListener);
                    }
                }
            }
        });
    }

    public void notifyPlaying() {
        mainHandler.post(new Runnable() {
            public void run() {
                synchronized (PlaybackStateNotifier.this.listeners) {
                    for (StateListener listener : PlaybackStateNotifier.this.listeners) {
                        if (listener != null) {
                            listener.onStatePlaying();
                        }
                    }
                }
            }
        });
    }

    public void notifyPause() {
        mainHandler.post(new Runnable() {
            public void run() {
                synchronized (PlaybackStateNotifier.this.listeners) {
                    for (StateListener listener : PlaybackStateNotifier.this.listeners) {
                        if (listener != null) {
                            listener.onStatePause();
                        }
                    }
                }
            }
        });
    }
}
