/*
 * Turns the music-stream volume into a 0–1 ratio with VolumeCalculator and pushes it to a
 * VolumeListener. start() reports the current ratio at once, then registers for changes under
 * Settings.System. Each onChange recomputes the ratio and notifies only when it differs from
 * lastVolume. stop() unregisters, and onChange runs on the Handler given to the constructor.
 */
package Velrarix;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

/**
 * Observes system music stream volume changes and reports normalized ratio.
 *
 * <p>Responsibility: only tracks and reports volume changes. Lifecycle is controlled externally.
 */
public final class VolumeObserver extends ContentObserver {

    private final Context context;
    private final AudioManager audioManager;
    private final VolumeCalculator calculator;
    private final VolumeListener listener;

    /**
     * Last ratio sent to the listener; writes to other system settings also trigger onChange, and
     * comparing against this keeps them from causing callbacks.
     */
    private float lastVolume;

    public VolumeObserver(
            Handler handler,
            Context context,
            VolumeCalculator calculator,
            VolumeListener listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.calculator = calculator;
        this.listener = listener;
    }

    /**
     * Starts observing volume changes.
     * Must be paired with stop().
     */
    public void start() {
        lastVolume = currentVolume();
        notifyListener();

        // Passing true also delivers changes to any descendant URI of Settings.System, not just
        // the base URI.
        context.getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI,
                true,
                this);
    }

    /**
     * Stops observing volume changes.
     */
    public void stop() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        float newVolume = currentVolume();
        if (!isChanged(newVolume)) {
            return;
        }

        lastVolume = newVolume;
        notifyListener();
    }

    /**
     * Exact float comparison works because the same stream levels always produce the same ratio,
     * e.g. 7 of 15 both times.
     */
    private boolean isChanged(float newVolume) {
        return newVolume != lastVolume;
    }

    private float currentVolume() {
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return calculator.calculate(current, max);
    }

    private void notifyListener() {
        listener.onVolumeChanged(lastVolume);
    }
}
