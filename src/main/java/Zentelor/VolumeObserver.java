/*
 * Watches the music stream volume and reports it to a listener as a fraction from 0 to 1. start
 * reads the current level, reports it once, and registers for changes to system settings. Each
 * change notification re-reads the level and reports it only if it differs from the last report.
 * stop unregisters the observer, and the observer can be started again afterwards.
 */
package Zentelor;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class VolumeObserver extends ContentObserver {
    private final Context context;
    private final AudioManager audioManager;
    private final VolumeCalculator calculator;
    private final VolumeListener listener;

    /**
     * Last fraction sent to the listener; it is 0 until start runs, and it is compared against on
     * every change notification.
     */
    private float lastVolume;

    public VolumeObserver(Handler handler,
                          Context context,
                          VolumeCalculator calculator,
                          VolumeListener listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.calculator = calculator;
        this.listener = listener;
    }

    private boolean isVolumeChanged(float newVolume) {
        // Exact float comparison: the same stream level always gives the same quotient, so only a
        // real level change passes.
        return newVolume != lastVolume;
    }

    private float readVolume() {
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // Current 7 of max 15 gives about 0.467; a max of 0 or a level of 0 gives 0.
        return calculator.calculateVolume(currentVolume, maxVolume);
    }

    private void notifyListener() {
        listener.onVolumeChanged(lastVolume);
    }

    /**
     * Reports once before registering, so the listener has a value even if the volume never
     * changes; a repeated start reports again and registers again.
     */
    public void start() {
        lastVolume = readVolume();
        notifyListener();

        // Descendant URIs are included, so any system setting change triggers onChange, not only
        // volume changes.
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void stop() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        // Re-read on each notification, because the notification itself carries no volume;
        // unrelated setting changes return the same value and are filtered below.
        float newVolume = readVolume();

        if (isVolumeChanged(newVolume)) {
            // Stored before notifying, so the listener always receives the new value, and the next
            // change is compared against it.
            lastVolume = newVolume;
            notifyListener();
        }
    }
}
