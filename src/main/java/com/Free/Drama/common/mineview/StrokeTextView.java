/*
 * A TextView that paints an outline of its text under the normal fill. initAttributes reads the
 * outline color and width from the layout and prepares a separate stroke paint. On each draw the
 * stroke paint copies size, typeface, flags and alpha from the view's own paint and draws the
 * outline, then super draws the normal text on top. The setters change the stroke paint and
 * redraw.
 */
package com.Free.Drama.common.mineview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.Free.Drama.R;
import com.torlerel.drama.utils.ViewUtils;

public class StrokeTextView extends AppCompatTextView {

    private TextPaint strokePaint;
    private int strokeColor = Color.BLACK;
    private float strokeWidth = 0;

    public StrokeTextView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
            strokeColor = typedArray.getColor(0, Color.BLACK);
            // A view built in code (attrs null) keeps width 0, so no outline is drawn until
            // setStrokeWidth is given a positive value.
            strokeWidth = typedArray.getDimension(1, ViewUtils.dp2px(context, 3.0F));  // 默认描边宽度 3dp
            typedArray.recycle();
        }
        strokePaint = new TextPaint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline is drawn first so that the fill drawn by super covers its inner half.
        if (strokeWidth > 0) {
            Paint textPaint = getPaint();
            textPaint.setStyle(Paint.Style.FILL);
            strokePaint.setTextSize(textPaint.getTextSize());
            strokePaint.setTypeface(textPaint.getTypeface());
            strokePaint.setFlags(textPaint.getFlags());
            strokePaint.setAlpha(textPaint.getAlpha());
            String text = getText().toString();
            float textWidth = strokePaint.measureText(text);
            // Centers by the measured width of the whole text, e.g. a 300 px view and 100 px of
            // text give x = 100. Padding and gravity are not used, and the text is drawn as one
            // line.
            float x = (getWidth() - textWidth) / 2;
            canvas.drawText(text, x, getBaseline(), strokePaint);
        }
        super.onDraw(canvas);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        strokePaint.setColor(strokeColor);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }
}
