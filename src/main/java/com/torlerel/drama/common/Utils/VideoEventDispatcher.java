/*
 * Fans playback events out to registered VideoListener objects through one shared instance. Every
 * method, including add and remove, posts its work to the main thread's Handler. As a result,
 * listener callbacks always run on the main thread, in the order the calls were posted. A listener
 * added just before a notify call from the same thread therefore receives that event.
 */
package com.torlerel.drama.common.Utils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class VideoEventDispatcher {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private final List<VideoListener> listeners = new ArrayList<>();
    /**
     * A zero-length array used only as the monitor for creating the instance.
     */
    private static final byte[] LOCK = new byte[0];
    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile VideoEventDispatcher instance;

    /**
     * The first check skips locking once the instance exists. The second check, inside the lock,
     * stops two racing threads from each creating one.
     */
    public static VideoEventDispatcher getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new VideoEventDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * A null listener is dropped inside the posted task. Duplicates are not checked, so adding the
     * same listener twice makes it run twice per event.
     */
    public void addListener(final VideoListener listener) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                synchronized (listeners) {
                    listeners.add(listener);
                }
            }
        });

    }

    public void notifyVideoClick() {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                synchronized (listeners) {
                    // A listener may call addListener or removeListener from inside its callback.
                    // Those calls only post new tasks and do not change the list during this loop,
                    // so no ConcurrentModificationException is thrown.
                    for (VideoListener listener : listeners) {
                        if (listener != null) {
                            listener.onVideoClick();
                        }
                    }
                }
            }
        });
    }

    /**
     * The arguments are captured by the posted task and delivered unchanged when it runs on the
     * main thread.
     */
    public void notifyVideoProgress(int s, long episode, long cachePosition) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                synchronized (listeners) {
                    for (VideoListener listener : listeners) {
                        if (listener != null) {
                            listener.onVideoProgress(s, episode, cachePosition);
                        }
                    }
                }
            }
        });
    }

    public void notifyVideoPause() {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                synchronized (listeners) {
                    for (VideoListener listener : listeners) {
                        if (listener != null) {
                            listener.onVideoPause();
                        }
                    }
                }
            }
        });
    }

    /**
     * ArrayList.remove takes out only the first equal entry, so one call removes one copy of a
     * duplicate. Removing a listener that was never added does nothing.
     */
    public void removeListener(final VideoListener listener) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                synchronized (listeners) {
                    listeners.remove(listener);
                }
            }
        });
    }

    public void notifyVideoStart() {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                synchronized (listeners) {
                    for (VideoListener listener : listeners) {
                        if (listener != null) {
                            listener.onVideoStart();
                        }
                    }
                }
            }
        });
    }

    public void notifyVideoCompleted() {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                synchronized (listeners) {
                    for (VideoListener listener : listeners) {
                        if (listener != null) {
                            listener.onVideoCompleted();
                        }
                    }

                }
            }
        });
    }


    /**
     * All five callbacks are invoked on the main thread, one listener after another in the order
     * they were added.
     */
    public interface VideoListener {
        void onVideoClick();

        void onVideoProgress(int s, long episode, long cachePosition);

        void onVideoPause();

        void onVideoStart();

        void onVideoCompleted();
    }

}
