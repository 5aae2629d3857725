/*
 * Horizontal progress bar with an animated green fill and optional tick marks. setProgress clamps
 * the value to 0–1 and starts a ValueAnimator; each animation frame updates animatedFraction and
 * filledWidth and calls invalidate. onDraw paints a rounded background, an outline, the fill and
 * then the ticks. Width, height and tick spacing come from onSizeChanged, so a setProgress call
 * before layout starts from a width of 0 until the animator's next frame reads the laid-out width.
 */
package com.Free.Drama.common.mineview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.torlerel.drama.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TickProgressBar extends View {
    private int tickColor = Color.parseColor("#D7A171");
    private int outlineColor = Color.parseColor("#D7A171");
    /**
     * padding is 0dp, so the outline stroke width is 0, which Android draws as a one-pixel
     * hairline.
     */
    private int barHeight, padding, filledWidth;

    private Paint fillPaint, outlinePaint, tickPaint, gradientPaint;

    private float animatedFraction;
    private int viewWidth, viewHeight;
    private int tickSpacing;
    private ValueAnimator animator;
    private ValueAnimator.AnimatorUpdateListener updateListener;
    private List<Integer> tickProgressList = new ArrayList<Integer>();

    public TickProgressBar(Context context) {
        this(context, null);
    }

    public TickProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TickProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        barHeight = ViewUtils.dp2px(context, 10);
        padding = ViewUtils.dp2px(context, 0);

        // 填充画笔
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(barHeight);
        fillPaint.setColor(Color.parseColor("#7889B5"));
        // 轮廓画笔
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(padding);
        outlinePaint.setColor(outlineColor);

        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setStrokeWidth(barHeight);
        gradientPaint.setStyle(Paint.Style.FILL);
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(ViewUtils.dp2px(context, 2));
        tickPaint.setColor(tickColor);

        // The hardware layer gives the SRC_IN fill an offscreen destination, so the fill keeps
        // only the pixels already covered by the rounded background and takes its pill shape.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Stores the caller's list object itself; onDraw later clears and refills that same list. An
     * empty list means no ticks are drawn.
     */
    public void setProgress(float progress, List tickProgress) {
        tickProgressList = tickProgress;
        if (progress < 0) progress = 0;
        else if (progress > 1) progress = 1;

        // The animation duration in milliseconds is tenths of progress, truncated, with a minimum
        // of 1: 0.55 gives 5 ms, 0 gives 1 ms and 1 gives 10 ms.
        int progressPercent = (int) (progress / 0.1);
        if (progressPercent == 0) {
            progressPercent = 1;
        }
        filledWidth = (int) (viewWidth * progress);
        // Cancels any running animation so two animators do not both write filledWidth.
        if (animator != null) {
            animator.cancel();
        }
        // Each call animates from 0, so the fill restarts from empty rather than from its last
        // width.
        animator = ValueAnimator.ofFloat(0, progress).setDuration(progressPercent);
        updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedFraction = (Float) animation.getAnimatedValue();
                filledWidth = (int) (animatedFraction * viewWidth);
                invalidate();
            }
        };
        animator.addUpdateListener(updateListener);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 背景矩形
        RectF bgRect = new RectF(padding, padding, viewWidth - padding, barHeight - padding);
        canvas.drawRoundRect(bgRect, barHeight / 2, barHeight / 2, fillPaint);
        // 轮廓矩形
        canvas.drawRoundRect(bgRect, barHeight / 2, barHeight / 2, outlinePaint);

        // 填充矩形
        RectF fillRect = new RectF(padding, padding, filledWidth - padding, viewHeight - padding);

        //创建一条线
        Path path = new Path();
        Path segmentPath = new Path();
        PathMeasure pathMeasure = new PathMeasure();
        path.moveTo(0, 0);
        path.lineTo(viewWidth, 0);
        pathMeasure.setPath(path, false);
        float pathLength = pathMeasure.getLength();
        float stop = pathLength * (animatedFraction);

        //截取path
        pathMeasure.getSegment(0, stop, segmentPath, true);
        // 创建渐变效果
        LinearGradient linearGradient = new LinearGradient(padding, padding, filledWidth, barHeight,
                Color.parseColor("#09BC00"), Color.parseColor("#09BC00"),
                Shader.TileMode.REPEAT);
        gradientPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        gradientPaint.setShader(linearGradient);
        canvas.drawRect(fillRect, gradientPaint);
        gradientPaint.setXfermode(null);
        //画刻度


        if (tickProgressList.size() == 0) {
            return;
        }
        // A non-empty list is replaced with 80 and 90, so ticks always land at those two
        // percentages.
        tickProgressList.clear();
        tickProgressList.add(80);
        tickProgressList.add(90);

        // Draws a vertical line at each percentage that appears in the list. With a width of 500,
        // tickSpacing is 50 and 80 maps to x = 50 * 80 / 10 = 400.
        for (int i = 0; i < 100; i = i + 1) {
            for (int j = 0; j < tickProgressList.size(); j = j + 1) {
                if (i == tickProgressList.get(j)) {
                    canvas.drawLine(tickSpacing * i / 10, padding, tickSpacing * i / 10, viewHeight - padding, tickPaint);
                }
            }
        }

    }

    private static final long ID = 1;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always barHeight, whatever height the parent offers.
        setMeasuredDimension(widthMeasureSpec, barHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;
        // Integer width over 10, so tick positions are rounded down; a tick at percentage p sits
        // at tickSpacing * p / 10.
        tickSpacing = viewWidth / 10;
    }
}
