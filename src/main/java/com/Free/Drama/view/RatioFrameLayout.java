/*
 * A FrameLayout that can take its height from its width through a ratio set in XML, and that clips
 * its children to a rounded rectangle. The constructor reads the ratio and sets the corner radius,
 * onMeasure applies the ratio, onSizeChanged rebuilds the clip path for the new size, and
 * dispatchDraw clips each child drawing pass to that path.
 */
package com.Free.Drama.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Free.Drama.R;
import com.torlerel.drama.utils.ViewUtils;

public class RatioFrameLayout extends FrameLayout {
    /**
     * Rebuilt in onSizeChanged so that it always covers the view's current bounds.
     */
    private Path clipPath = new Path();
    /**
     * 宽高比[宽/高]
     */
    private float ratio;
    private float cornerRadius;

    public RatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context ,attrs, 0);
    }

    public RatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout);
        if(typedArray != null) {
            // A missing attribute gives 0, which turns the ratio off in onMeasure.
            ratio = typedArray.getFloat(0, 0f);
            typedArray.recycle();
        }

        // The corner radius is 8dp converted to pixels.
        cornerRadius = ViewUtils.dp2px(context, 8);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced only when the ratio is positive and the width is exact. A width of
        // 900 with ratio 1.5 gives an exact height of 600, and the int cast drops any fraction.
        // Otherwise the parent's height spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, ratio > 0 && View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY ?
                View.MeasureSpec.makeMeasureSpec((int) (View.MeasureSpec.getSize(widthMeasureSpec) / ratio), View.MeasureSpec.EXACTLY) :
                heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius, Path.Direction.CW);
    }
}
