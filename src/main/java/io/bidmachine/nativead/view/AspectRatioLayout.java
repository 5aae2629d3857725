/*
 * Measures a RelativeLayout at a 9:16 height-to-width ratio, taking width from the parent's spec
 * or the previous measurement. The height is narrowed when an exact height is too small for it,
 * and layout params are rewritten before the normal RelativeLayout measure pass runs with the
 * original specs.
 */
package io.bidmachine.nativead.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that constrains its height to be 9/16th of its width.
 */
public class AspectRatioLayout extends RelativeLayout {

    private static final float ASPECT_RATIO_TALL = 9f / 16f;
    private static final float ASPECT_RATIO_WIDE = 16f / 9f;

    public AspectRatioLayout(Context context) {
        super(context);
    }

    public AspectRatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AspectRatioLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int adjustedHeight;
        int adjustedWidth;

        // Sizes from the previous measure pass; these are 0 before the first one.
        final int measuredWidth = getMeasuredWidth();
        final int measuredHeight = getMeasuredHeight();

        if (widthMode == MeasureSpec.EXACTLY) {
            adjustedWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            adjustedWidth = Math.min(widthSize, measuredWidth);
        } else {
            adjustedWidth = measuredWidth;
        }
        // Example: an EXACTLY width of 1080 gives 1080 * 0.5625 = 607.5, truncated to 607.
        adjustedHeight = (int) (adjustedWidth * ASPECT_RATIO_TALL);

        // An exact height that cannot fit the ratio wins, and width is derived from it instead;
        // for example, height 500 gives width (int) 888.9 = 888.
        if ((heightMode == MeasureSpec.EXACTLY) && (heightSize < adjustedHeight)) {
            adjustedWidth = (int) (heightSize * ASPECT_RATIO_WIDE);
            adjustedHeight = heightSize;
        }

        // The 2-pixel tolerance keeps truncation differences of one pixel from rewriting layout
        // params on every pass.
        if ((Math.abs(adjustedHeight - measuredHeight) >= 2)
                || (Math.abs(adjustedWidth - measuredWidth) >= 2)) {
            getLayoutParams().width = adjustedWidth;
            getLayoutParams().height = adjustedHeight;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
