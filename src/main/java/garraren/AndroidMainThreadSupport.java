package garraren;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;

/**
 * Default Android implementation.
 */
public class AndroidMainThreadSupport implements MainThreadSupport {

    /**
     * Creates a poster that delivers events on the main looper.
     *
     * @param eventBus The EventBus instance the poster belongs to
     * @return A poster running on the main thread
     */
    @Override
    public Poster createPoster(EventBus eventBus) {
        // Every call builds a new poster whose handler runs on the main looper.
        return new HandlerPoster(eventBus, Looper.getMainLooper(), 10);
    }

    /**
     * Checks whether the current thread is the main thread.
     *
     * @return true if current thread is the main thread
     */
    @Override
    public boolean isMainThread() {
        // Compares looper identity; a thread with no prepared looper gets null from myLooper and
        // so reports false.
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
