/*
 * Draws a circular countdown: a filled disc, a progress arc that shrinks as time elapses, and the
 * remaining whole seconds centred as text. startTicking posts a TickCallback on the main thread
 * about every 16 ms. Each run advances the nested ProgressTimer, turns elapsed time and duration
 * into a percent and a seconds count, and hands them to setProgress, which stores them and
 * invalidates. When the timer reaches its duration the listener is told once, guarded by the
 * finished flag, until restart clears it. updateLayout recomputes rects, centre and text size on
 * size changes and appearance updates.
 */
package io.bidmachine.rendering.internal.view;

import io.bidmachine.rendering.model.AppearanceParams;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import io.bidmachine.rendering.internal.AppearanceConfigurable;
import io.bidmachine.rendering.internal.Defaults;
import io.bidmachine.rendering.internal.LoggingSafeRunnable;
import io.bidmachine.rendering.model.FontStyleType;
import io.bidmachine.core.CoreUtils;
import io.bidmachine.rendering.utils.ViewUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class CircleTimerView extends View implements AppearanceConfigurable {

    /**
     * Square bounds of the filled background circle, centred in the view and sized to the smaller
     * padded dimension.
     */
    @NonNull
    private final RectF outerRect = new RectF();
    /**
     * outerRect inset by half the stroke width on every side, so the stroke, which is centred on
     * its path, stays inside the disc.
     */
    @NonNull
    private final RectF arcRect = new RectF();
    @NonNull
    @VisibleForTesting
    final Paint backgroundPaint;
    @NonNull
    @VisibleForTesting
    final Paint progressPaint;
    @NonNull
    @VisibleForTesting
    final Paint textPaint;
    @NonNull
    private final ProgressTimer timer = new ProgressTimer();
    @NonNull
    private final AtomicBoolean finished = new AtomicBoolean(false);
    private float strokeWidth;
    private float centerX;
    private float centerY;
    /**
     * Elapsed share of the duration, from 0 to 100; starting at 100 leaves the arc empty until the
     * first update.
     */
    private float percent = 100;
    /**
     * While this is 0, onDraw skips both the arc and the text, so nothing shows before the first
     * tick or once time runs out.
     */
    private int remainingSeconds;
    /**
     * Sign of the arc sweep: -1 when clockwise is requested (the default), 1 otherwise.
     */
    private byte direction = -1;
    /**
     * When true, ticks taken while the view is not shown add no elapsed time and skip the display
     * update.
     */
    private boolean onlyVisibleWork = false;
    @Nullable
    private Listener listener;
    /**
     * The callback currently posted to the main thread, or null when not ticking; it is kept so
     * stopTicking can remove it.
     */
    @Nullable
    private Runnable tickRunnable;

    public CircleTimerView(Context context) {
        super(context);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Defaults.BACKGROUND_COLOR);
        backgroundPaint.setStyle(Paint.Style.FILL);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Defaults.FOREGROUND_COLOR);
        progressPaint.setStyle(Paint.Style.STROKE);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Defaults.FOREGROUND_COLOR);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        init(context);
    }

    private void drawProgress(@NonNull Canvas canvas) {
        // The arc covers the remaining share. Example: percent 24 gives 360 - 86.4 = 273.6
        // degrees, so with direction -1 the sweep is -273.6, drawn counter-clockwise in canvas
        // terms from 270 degrees, the top of the circle.
        final float arcSweepAngle = direction * (360 - (360 * percent * 0.01f));
        canvas.drawArc(outerRect, 0, 360, false, backgroundPaint);
        canvas.drawArc(arcRect, 270, arcSweepAngle, false, progressPaint);
    }

    private void init(@NonNull Context context) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        centerX = ViewUtils.dpToPx(context, 54);
        centerY = ViewUtils.dpToPx(context, 54);
        strokeWidth = ViewUtils.dpToPx(context, 3);
        progressPaint.setStrokeWidth(strokeWidth);
        updateLayout();
    }

    private void drawRemainingTime(@NonNull Canvas canvas) {
        // ascent is negative, so this is minus half the glyph height; subtracting it from centerY
        // moves the baseline down so the digits sit vertically centred.
        final float textHeight = (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(remainingSeconds), centerX, centerY -textHeight, textPaint);
    }

    private void notifyFinished() {
        // Only the first call after a restart gets past this, so the listener fires at most once
        // per run.
        if (!finished.compareAndSet(false, true)) {
            return;
        }
        // Copied to a local so the null check and the call see the same reference.
        final Listener listener = this.listener;
        if (listener == null) {
            return;
        }
        listener.onProgressFinished();
    }

    @VisibleForTesting
    float computeTextSize(@NonNull RectF viewRect, boolean useViewRect) {
        float availableSpace;
        if (useViewRect) {
            availableSpace = viewRect.width() - strokeWidth * 2;
        } else {
            availableSpace = viewRect.width();
        }

        // cos(45 degrees), about 0.707, turns the inner diameter into the side of the square
        // inscribed in the circle, and 90% of that becomes the text size. Example: width 100 with
        // stroke 3 gives 94 x 0.707 x 0.9, about 59.8.
        final float diameter = availableSpace * (float) Math.cos(Math.PI / 4);
        final float textSize = diameter * 0.9f;
        return textSize;
    }

    @VisibleForTesting
    void updateLayout() {
        // Largest square that fits inside the padding. Example: a 200 x 100 view without padding
        // gives size 100, left 50, top 0.
        final int size = Math.min(
                getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()
        );
        final float left = (getWidth() - size) / 2.0f;
        final float top = (getHeight() - size) / 2.0f;
        outerRect.set(left, top, left + size, top + size);
        centerX = outerRect.centerX();
        centerY = outerRect.centerY();

        final float arcInset = strokeWidth / 2.0f;
        arcRect.set(
                outerRect.left + arcInset,
                outerRect.top + arcInset,
                outerRect.right - arcInset,
                outerRect.bottom - arcInset
        );
        // Text size depends on the stroke width, so it has to be recomputed whenever strokeWidth
        // changes.
        textPaint.setTextSize(computeTextSize(outerRect, true));
    }

    public void stopTicking() {
        // Pausing stops tick from counting time, and removing the pending callback then stops
        // further runs.
        timer.pause();

        final Runnable tickRunnable = this.tickRunnable;
        if (tickRunnable == null) {
            return;
        }

        CoreUtils.removeMainCallbacks(tickRunnable);
        this.tickRunnable = null;
    }

    public boolean isOnlyVisibleWork() {
        return onlyVisibleWork;
    }

    public void release() {
        stopTicking();
        listener = null;
    }

    public void setProgress(float percent, int remainingTimeSec) {
        // Out-of-range values, NaN included, keep the previous percent, while the seconds count is
        // always replaced.
        if (percent >= 0 && percent <= 100) {
            this.percent = percent;
        }
        this.remainingSeconds = remainingTimeSec;
        postInvalidate();
    }

    public void startTicking() {
        // Cancelling any earlier callback first keeps at most one TickCallback pending, since each
        // one reposts itself.
        stopTicking();

        // A finished run stays finished until restart; setDuration alone does not clear this flag.
        if (finished.get()) {
            return;
        }
        // start resets lastTick, so time spent paused is not counted as elapsed.
        timer.start();

        tickRunnable = new TickCallback();
        CoreUtils.postMainDelayed(tickRunnable, 16L); // 60 fps
    }

    public void restart() {
        // Clearing the flag and zeroing elapsed time lets the countdown run again from the full
        // duration and notify the listener again.
        finished.set(false);
        timer.reset();
        startTicking();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void applyAppearance(@NonNull AppearanceParams appearanceParams) {
        final FontStyleType fontStyle = appearanceParams.getFontStyle();
        if (fontStyle != null) {
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, fontStyle.getTypeface()));
        }
        final Integer fillColor = appearanceParams.getFillColor();
        if (fillColor != null) {
            backgroundPaint.setColor(fillColor);
        }
        final Integer outlineWidth = appearanceParams.getOutlineWidth(getContext());
        if (outlineWidth != null) {
            // A new stroke width changes both the arc inset and the text size, which updateLayout
            // below recomputes.
            strokeWidth = outlineWidth;
            progressPaint.setStrokeWidth(strokeWidth);
        }
        final Integer outlineColor = appearanceParams.getOutlineColor();
        if (outlineColor != null) {
            progressPaint.setColor(outlineColor);
        }
        updateLayout();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        final float actualWidth = getWidth();
        final float actualHeight = getHeight();
        // Skipped before the first layout, while the view still has no size.
        if (actualWidth == 0 || actualHeight == 0) {
            return;
        }
        if (remainingSeconds != 0) {
            drawProgress(canvas);
            drawRemainingTime(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateLayout();
    }

    public void setClockwise(boolean isClockwise) {
        if (isClockwise) {
            direction = -1;
        } else {
            direction = 1;
        }
    }

    public void setDuration(long duration) {
        timer.setDuration(duration);
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    public void setOnlyVisibleWork(boolean onlyVisibleWork) {
        this.onlyVisibleWork = onlyVisibleWork;
    }

    /**
     * Counts elapsed milliseconds on SystemClock.elapsedRealtime, advancing only while running and
     * never past the duration.
     */
    @VisibleForTesting
    static class ProgressTimer {

        private boolean running = false;
        private long duration = 0;
        private long elapsed = 0;
        private long lastTick = 0;

        public void setDuration(long duration) {
            this.duration = duration;
            // A new duration always restarts the count from zero.
            reset();
        }

        public long getDuration() {
            return duration;
        }

        public long getElapsed() {
            return elapsed;
        }

        public void pause() {
            running = false;
        }

        public boolean isFinished() {
            // True at once when duration is 0 or less, since elapsed starts at 0.
            return elapsed >= duration;
        }

        public void tick() {
            if (!isRunning()) {
                return;
            }
            final long now = now();
            // Each tick adds the time since the previous tick or sync. Example: lastTick 1000, now
            // 1016 and elapsed 4990 of 5000 give min(5000, 5006) = 5000.
            final long delta = now - lastTick;
            elapsed = Math.min(duration, elapsed + delta);
            lastTick = now;
        }

        public void syncLastTick() {
            // Moves the reference point without adding time, so a hidden stretch is dropped
            // instead of being credited at the next counted tick.
            lastTick = now();
        }

        public void start() {
            running = true;
            lastTick = now();
        }

        public void reset() {
            elapsed = 0;
            lastTick = now();
        }

        public boolean isRunning() {
            return running;
        }

        @VisibleForTesting
        long now() {
            return SystemClock.elapsedRealtime();
        }
    }

    public interface Listener {

        void onProgressFinished();
    }

    private class TickCallback implements LoggingSafeRunnable {

        @Override
        public void execute() {
            // Work is allowed unless only-visible mode is on and the view or one of its ancestors
            // is not shown.
            final boolean allowVisibleWork = !isOnlyVisibleWork() || isShown();
            if (allowVisibleWork) {
                timer.tick();
            } else {
                timer.syncLastTick();
            }

            final long duration = timer.getDuration();
            final long elapsed = timer.getElapsed();
            if (allowVisibleWork) {
                // Rounding up keeps the display from reaching 0 before time is fully used.
                // Example: duration 5000 and elapsed 1200 give ceil(3.8) = 4 seconds and percent
                // 24. With duration 0 the percent is NaN, setProgress ignores it, and the timer
                // counts as finished on this first tick.
                final int timeSec = (int) Math.ceil((duration - elapsed) / 1000.0);
                final float percent = elapsed * 100.0f / duration;
                setProgress(percent, timeSec);
            }

            // The callback reposts itself until the timer finishes and is not posted again after
            // that.
            if (timer.isFinished()) {
                notifyFinished();
            } else {
                CoreUtils.postMainDelayed(this, 16L); // 60 fps
            }
        }
    }
}
