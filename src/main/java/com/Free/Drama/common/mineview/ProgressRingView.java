/*
 * Circular progress ring: onDraw strokes a full black circle, then a cyan arc starting at the top
 * whose sweep is progress over max times 360 degrees. The diameter comes from the measured width
 * only. setProgress redraws at once; setMax waits for the next draw.
 */
package com.Free.Drama.common.mineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.Free.Drama.common.Utils.DensityUtils;

public class ProgressRingView extends View {
    private static final String TAG = "MyProgress";


    private float viewSize;
    /**
     * Defaults draw an 80% ring before any setter is called.
     */
    private int progress = 80, max = 100;
    /**
     * Stroke thickness of 3dp, converted to pixels once when the view is created.
     */
    private float strokeWidth = DensityUtils.dp2px(3);

    private RectF arcRect;
    private int offset = 0;
    private Paint paint = new Paint();
    private Rect bounds;


    public ProgressRingView(Context context) {
        this(context, null);
    }

    public ProgressRingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressRingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint.setAntiAlias(true);
        arcRect = new RectF();
        bounds = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景圆弧
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Insets the oval by strokeWidth on each side; because a stroke is centered on its path,
        // this keeps the round caps inside the view. With a 100px view and a 9px stroke, the oval
        // spans 9 to 91.
        arcRect.set(strokeWidth, strokeWidth, viewSize - strokeWidth, viewSize - strokeWidth);
        // Android measures angles clockwise from three o'clock, so 270 starts at twelve o'clock
        // and 360 draws the whole ring.
        canvas.drawArc(arcRect, 270, 360, false, paint);


        // 绘制进度圆弧
        paint.setColor(Color.parseColor("#1AFFFF"));
        arcRect.set(strokeWidth, strokeWidth, viewSize - strokeWidth, viewSize - strokeWidth);
        // The division is done in int before the cast, so it truncates: 1 of 7 gives 51 degrees,
        // not 51.43. A max of 0 throws ArithmeticException.
        float sweepAngle = (float) (progress * 360 / max);
        canvas.drawArc(arcRect, 270, sweepAngle, false, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is left to super; the ring assumes a square view and uses width as its diameter.
        int size = getMeasuredWidth();
        viewSize = size;
    }

    /**
     * Does not call invalidate, so set max before setProgress for it to appear right away.
     */
    public void setMax(int _max) {
        max = _max;

    }

    public void setProgress(int _current) {
        progress = _current;
        invalidate();
    }
}
