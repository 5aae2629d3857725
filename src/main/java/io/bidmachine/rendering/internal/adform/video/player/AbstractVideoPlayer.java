/*
 * Base video player that wraps abstract engine hooks in exception-catching helpers and turns
 * engine state into listener events. play and refresh go through startPlayback: if the engine is
 * ready it seeks and plays; otherwise it resets, reloads the remembered URI and prepares.
 * Subclasses must then call onPrepared, which resumes at the saved position. An inner timer polls
 * the main thread every 16 ms to report position and start, quartile and finished progress. The
 * stopped flag is set once by notifyFinished, mutes most events until refresh clears it, and makes
 * play seek to the end.
 */
package io.bidmachine.rendering.internal.adform.video.player;

import errors.PlayerError;

import android.net.Uri;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.core.CoreUtils;
import io.bidmachine.rendering.internal.ScheduledTask;
import io.bidmachine.rendering.utils.NormalizedFloat;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractVideoPlayer implements VideoPlayer {

    /**
     * Nulled by release, so engine callbacks that arrive later reach no one.
     */
    @Nullable
    private VideoPlayerListener playerListener;

    /**
     * Set only after a successful load; startOrLoad uses it to reload the source after a reset.
     */
    @Nullable
    private Uri videoUri;

    /**
     * Position that onPrepared seeks to after a deferred prepare; pause and any explicit start
     * position update it.
     */
    private long savedPositionMs;
    /**
     * Stays -1 until onPrepared reads it from the engine; checkQuartiles skips its work while it
     * is not positive.
     */
    private long durationMs = -1L;

    /**
     * Last reported mute state, so notifyMuteChanged fires only on a change.
     */
    private volatile boolean isMuted = false;
    /**
     * Set by play and never cleared here; it makes errors fatal and lets onComplete act.
     */
    private volatile boolean playRequested = false;

    @NonNull
    private final ProgressTimer progressTimer = new ProgressTimer(16);

    /**
     * Guarantees onStarted at most once per instance; refresh does not reset it.
     */
    @NonNull
    private final AtomicBoolean startNotified = new AtomicBoolean(false);

    /**
     * True while a play waits for preparation; onPrepared consumes it, and pause clears it so a
     * later prepare does not start playback.
     */
    @NonNull
    private final AtomicBoolean pendingPrepare = new AtomicBoolean(false);

    @NonNull
    private final AtomicBoolean stopped = new AtomicBoolean(false);

    /**
     * Starts at -1 so the first real position is always reported; later equal positions are
     * dropped.
     */
    @NonNull
    private final AtomicLong lastPositionMs = new AtomicLong(-1L);

    /**
     * On failure the previous duration, initially -1, is kept.
     */
    private void updateDuration() {
        try {
            durationMs = fetchDuration();
        } catch (Exception e) {
            //ignore
        }
    }

    private void startPlayback(@Nullable Long positionMs) {
        // The flag is raised before the ready check so that, on the prepare path, onPrepared knows
        // to continue into playback.
        pendingPrepare.set(true);
        startOrLoad(isReadySafe(), positionMs);
    }

    /**
     * A null positionMs means continue from wherever the engine is. Example: refresh passes 0,
     * which stores 0; if the engine is not ready it resets, reloads and prepares, and onPrepared
     * later calls back with (true, 0) to seek to 0 and play.
     */
    private void startOrLoad(boolean isReadyToPlay, @Nullable Long positionMs) {
        try {
            if (positionMs != null) {
                savedPositionMs = positionMs;
            }

            if (isReadyToPlay) {
                if (positionMs != null) {
                    seekSafe(positionMs);
                }
                playImpl();
            } else {
                resetImpl();

                // If no load has succeeded, prepare runs without a source being loaded again.
                if (videoUri != null) {
                    loadInternal(videoUri);
                }
                prepareImpl();
            }
        } catch (Exception e) {
            // Goes through dispatchError, so the failure is fatal once play has been requested.
            reportError(e);
        }
    }

    @Nullable
    private VideoPlayerListener getListener() {
        return playerListener;
    }

    @NormalizedFloat
    protected float getVolumeImpl() {
        return queryVolume();
    }

    protected void reportError(@NonNull Throwable error) {
        dispatchError(PlayerError.fromThrowable(error));
    }

    protected void prepareImpl() {
        doPrepare();
    }

    public boolean isPlayingSafe() {
        try {
            return isPlayingImpl();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void setListener(@Nullable VideoPlayerListener listener) {
        this.playerListener = listener;
    }

    @Override
    public void mute(@Nullable Integer senderId) {
        setVolumeSafe(0f);
    }

    protected void notifyMidpoint() {
        if (stopped.get()) return;
        VideoPlayerListener listener = getListener();
        if (listener != null) {
            listener.onMidpoint(this);
        }
    }

    protected void notifyPlaying() {
        if (stopped.get()) return;
        VideoPlayerListener listener = getListener();
        if (listener != null) {
            listener.onPlaying(this);
        }
    }

    protected void notifyThrowable(@NonNull Throwable error) {
        notifyError(PlayerError.fromThrowable(error));
    }

    protected void notifyPaused() {
        if (stopped.get()) return;
        VideoPlayerListener listener = getListener();
        if (listener != null) {
            listener.onPaused(this);
        }
    }

    /**
     * Returns null on failure; callers then skip position-based work.
     */
    @Nullable
    public Long getPositionSafe() {
        try {
            return getPositionInternal();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The timer restarts without resetting the quartile index, so progress events continue where
     * they stopped.
     */
    protected void notifyPlaybackResumed() {
        notifyPlaying();
        startProgressTimer();
    }

    public boolean isReadySafe() {
        try {
            return isReadyImpl();
        } catch (Exception e) {
            return false;
        }
    }

    protected void notifyEnded() {
        if (stopped.get()) return;
        VideoPlayerListener listener = getListener();
        if (listener != null) {
            listener.onEnded(this);
        }
    }

    public void seekSafe(long positionMs) {
        try {
            seekImpl(positionMs);
        } catch (Exception e) {
            // ignore
        }
    }

    protected void resetImpl() {
        doReset();
    }

    /**
     * After play was requested an error ends playback (onFatalError, then onFinishedOrError);
     * before that it is only reported through onError.
     */
    protected void dispatchError(@NonNull PlayerError error) {
        if (playRequested) {
            notifyErrorAndFinish(error);
        } else {
            notifyError(error);
        }
    }

    protected long getPositionInternal() {
        return getPositionImpl();
    }

    protected void notifyThirdQuartile() {
        if (stopped.get()) return;
        VideoPlayerListener listener = getListener();
        if (listener != null) {
            listener.onThirdQuartile(this);
        }
    }

    protected void setVolumeImpl(@NormalizedFloat float volume) {
        doSetVolume(volume);
    }

    public void setVolumeSafe(@NormalizedFloat float volume) {
        try {
            setVolumeImpl(volume);
        } catch (Exception e) {
            // ignore
        }
    }

    protected void startProgressTimer() {
        if (stopped.get()) return;
        progressTimer.start();
    }

    protected void pauseInternal() {
        pauseImpl();
    }

    /**
     * notifyFinished sets stopped, so any later fatal error is dropped.
     */
    protected void notifyErrorAndFinish(@NonNull PlayerError error) {
        if (stopped.get()) return;
        VideoPlayerListener listener = getListener();
        if (listener != null) {
            listener.onFatalError(this, error);
        }
        notifyFinished();
    }

    protected void notifyVolumeChanged(@NormalizedFloat float volume) {
        if (stopped.get()) return;
        VideoPlayerListener listener = getListener();
        if (listener != null) {
            listener.onVolumeChanged(this, volume);
        }
    }

    /**
     * Marks playback as finished; notifies only the first time.
     */
    protected void notifyFinished() {
        if (!stopped.compareAndSet(false, true)) return;
        VideoPlayerListener listener = getListener();
        if (listener != null) {
            listener.onFinishedOrError(this);
        }
    }

    /**
     * Only exactly 0 counts as muted. Example: 0 then 0.3 reports unmuted once; 0.3 then 0.5
     * reports nothing.
     */
    protected void updateMuteState(@NormalizedFloat float volume) {
        if (volume == 0f && !isMuted) {
            isMuted = true;
            notifyMuteChanged(true);
        } else if (volume != 0f && isMuted) {
            isMuted = false;
            notifyMuteChanged(false);
        }
    }

    /**
     * Stopping the timer means no position or quartile polling while paused.
     */
    protected void notifyPlaybackPaused() {
        notifyPaused();
        stopProgressTimer();
    }

    protected void notifyStart() {
        if (stopped.get()) return;
        VideoPlayerListener listener = getListener();
        if (listener != null) {
            listener.onStart(this);
        }
    }

    /**
     * Not gated by stopped, unlike the other notifiers; the atomic flag alone limits it to one
     * call.
     */
    protected void notifyStarted() {
        if (!startNotified.compareAndSet(false, true)) return;
        VideoPlayerListener listener = getListener();
        if (listener != null) {
            listener.onStarted(this);
        }
    }

    protected void notifyFirstQuartile() {
        if (stopped.get()) return;
        VideoPlayerListener listener = getListener();
        if (listener != null) {
            listener.onFirstQuartile(this);
        }
    }

    protected void stopProgressTimer() {
        progressTimer.stop();
    }

    @Override
    public void unmute(@Nullable Integer senderId) {
        setVolumeSafe(1f);
    }

    protected boolean isReadyImpl() {
        return queryReady();
    }

    protected long fetchDuration() {
        return queryDuration();
    }

    protected void playImpl() {
        doPlay();
    }

    protected void notifyError(@NonNull PlayerError error) {
        if (stopped.get()) return;
        VideoPlayerListener listener = getListener();
        if (listener != null) {
            listener.onError(this, error);
        }
    }

    protected void notifyMuteChanged(boolean isMuted) {
        if (stopped.get()) return;
        VideoPlayerListener listener = getListener();
        if (listener != null) {
            listener.onMuteChanged(this, isMuted);
        }
    }

    protected void notifyPositionChanged(@Nullable Long position) {
        // getAndSet runs before the stopped check, so the last position is recorded even while
        // events are muted.
        if (position != null &&
                position != lastPositionMs.getAndSet(position) &&
                !stopped.get()) {
            VideoPlayerListener listener = getListener();
            if (listener != null) {
                listener.onPositionChanged(this, position);
            }
        }
    }

    /**
     * Subclasses call this when the engine finishes preparing. Duration is read first so the seek
     * and quartile checks see it. The compare-and-set means only one pending play is resumed per
     * request. onStarted fires on the first prepare even when no play is pending.
     */
    protected void onPrepared() {
        updateDuration();
        if (pendingPrepare.compareAndSet(true, false)) {
            startOrLoad(true, savedPositionMs);
        }
        notifyStarted();
    }

    protected void seekImpl(long positionMs) {
        doSeek(positionMs);
    }

    protected void loadInternal(@NonNull Uri uri) throws IOException {
        doLoad(uri);
    }

    /**
     * Entry point for subclasses on a volume change: a mute transition is reported first, then the
     * new volume.
     */
    protected void applyVolume(@NormalizedFloat float volume) {
        updateMuteState(volume);
        notifyVolumeChanged(volume);
    }

    protected void notifyThrowableAndFinish(@NonNull Throwable error) {
        notifyErrorAndFinish(PlayerError.fromThrowable(error));
    }

    protected boolean isPlayingImpl() {
        return queryPlaying();
    }

    @Override
    public void load(@NonNull Uri uri) {
        try {
            // videoUri is assigned only after loadInternal returns, so a failing URI is never
            // reloaded by startOrLoad.
            loadInternal(uri);
            videoUri = uri;
        } catch (Exception e) {
            reportError(e);
        }
    }

    @Override
    public void onComplete() {
        // Acts only after play and before finishing: pauses, seeks to the last frame, then reports
        // onEnded.
        if (playRequested && !stopped.get()) {
            pause();
            seekSafe(getDuration());
            notifyEnded();
        }
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @NormalizedFloat
    @Override
    public float getVolume() {
        try {
            return getVolumeImpl();
        } catch (Exception ignored) {
            return 0f;
        }
    }

    @Override
    public void refresh() {
        try {
            // Clearing stopped and the quartile index before restarting at 0 lets every progress
            // event fire again; errors here are fatal.
            stopped.set(false);
            progressTimer.resetQuartiles();
            startPlayback(0L);
        } catch (Exception e) {
            notifyThrowableAndFinish(e);
        }
    }

    @Override
    public void pause() {
        try {
            // Cancels any pending autoplay, then records the position. Example: pausing at 5000
            // stores 5000, so a later play that must re-prepare resumes there.
            this.pendingPrepare.set(false);
            pauseInternal();
            savedPositionMs = getPositionInternal();
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public void play() {
        try {
            playRequested = true;
            // After finishing, play seeks to the duration instead of replaying; otherwise null
            // keeps the current position. Example: duration 30000 seeks to 30000.
            startPlayback(stopped.get() ? getDuration() : null);
        } catch (Exception e) {
            notifyThrowableAndFinish(e);
        }
    }

    @Override
    public void prepare() {
        try {
            // Does not raise pendingPrepare, so onPrepared will not start playback unless play
            // asked for it; errors are reported as non-fatal.
            prepareImpl();
        } catch (Exception e) {
            notifyThrowable(e);
        }
    }

    @CallSuper
    @Override
    public void release() {
        // Subclasses must call super so the listener is dropped and the timer's main-thread
        // callbacks are removed.
        playerListener = null;
        stopProgressTimer();
    }

    /**
     * Periodically reports the playback position and quartile progress.
     */
    private class ProgressTimer implements ScheduledTask {

        /**
         * run checks this, so a run that is already executing does not repost after stop.
         */
        @NonNull
        private final AtomicBoolean running = new AtomicBoolean(false);

        /**
         * 0 start, 1 to 3 quartiles, 4 finished; past 4 the threshold exceeds 100% and nothing
         * more fires.
         */
        @NonNull
        private final AtomicInteger quartileIndex = new AtomicInteger(0);

        private final int updateIntervalMs;

        public ProgressTimer(int updateTimeMs) {
            this.updateIntervalMs = updateTimeMs;
        }

        /**
         * Each tick advances at most one step, with a 1% early margin. Example: duration 20000,
         * position 4850 gives 24.25%, above 24, so the first quartile fires. Start fires at any
         * non-negative position, and finished above 99%.
         */
        private void checkQuartiles() {
            Long position = getPositionSafe();
            if (position == null) return;

            long duration = getDuration();
            if (duration <= 0) return;

            float percents = 100F * position / duration;
            int quartile = quartileIndex.get();
            if (percents > quartile * 25F - 1) {
                // 0 - start, 1..3 - quartiles, 4 - finished
                switch (quartile) {
                    case 0:
                        notifyStart();
                        break;
                    case 1:
                        notifyFirstQuartile();
                        break;
                    case 2:
                        AbstractVideoPlayer.this.notifyMidpoint();
                        break;
                    case 3:
                        AbstractVideoPlayer.this.notifyThirdQuartile();
                        break;
                    case 4:
                        notifyFinished();
                        break;
                }
                quartileIndex.incrementAndGet();
            }
        }

        private void resetQuartiles() {
            quartileIndex.set(0);
        }

        private void start() {
            // Stopping first removes any queued callback so two loops never run at once; the first
            // run is posted with no delay.
            stop();
            running.set(true);
            CoreUtils.postMainDelayed(this, 0);
        }

        private void stop() {
            running.set(false);
            CoreUtils.removeMainCallbacks(this);
        }

        @Override
        public void run() {
            if (!running.get()) return;

            // Quartiles advance only while the engine reports playing, but the position is
            // reported on every tick, and the task reposts itself.
            if (AbstractVideoPlayer.this.isPlayingSafe()) {
                checkQuartiles();
            }
            notifyPositionChanged(AbstractVideoPlayer.this.getPositionSafe());
            CoreUtils.postMainDelayed(this, updateIntervalMs);
        }
    }

    /**
     * Engine hooks; within this class each is reached only through callers that catch exceptions,
     * so a throwing hook becomes an ignored failure, a default value or an error event.
     */
    protected abstract void doSeek(long positionMs);

    protected abstract boolean queryPlaying();

    protected abstract long queryDuration();

    protected abstract boolean queryReady();

    @NormalizedFloat
    protected abstract float queryVolume();

    protected abstract void doSetVolume(@NormalizedFloat float volume);

    protected abstract long getPositionImpl();

    protected abstract void doLoad(@NonNull Uri uri) throws IOException;

    protected abstract void pauseImpl();

    protected abstract void doReset();

    protected abstract void doPlay();

    protected abstract void doPrepare();
}
