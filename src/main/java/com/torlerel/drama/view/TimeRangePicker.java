/*
 * Draws a node track from a list of node values. Either public setter leads to set, which copies
 * the values and state and invalidates. onMeasure reserves three text heights. onDraw spaces the
 * nodes evenly and colours each one by the claimed count and the fill position.
 */
package com.torlerel.drama.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.Free.Drama.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The progress track of a watch-time or watched-episode task: one node per step of the task's
 * window, the track filled up to the current position (1 = first node), the nodes already claimed
 * marked and each node labelled with its value (minutes for the time type 1, episodes for type 2).
 */
public class TimeRangePicker extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> nodes = new ArrayList<>();
    private float position;
    private int type;
    private int claimed;

    public TimeRangePicker(Context context) {
        this(context, null);
    }

    public TimeRangePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimeRangePicker);
        // The type from XML defaults to 1, which gives minute labels. Any later set overwrites it.
        type = a.getInt(R.styleable.TimeRangePicker_Type, 1);
        a.recycle();
        // The 10 sp text size also fixes the node radius (half of it) and the view height.
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTimeProgress(List<Integer> nodes, float position, int type, int claimed) {
        set(nodes, position, type, claimed);
    }

    public void setEpisodeProgress(List<Integer> nodes, float position, int type, int claimed) {
        set(nodes, position, type, claimed);
    }

    private void set(List<Integer> nodes, float position, int type, int claimed) {
        this.nodes.clear();
        // Copies the list, so later changes to the caller's list leave the drawing unchanged.
        this.nodes.addAll(nodes);
        this.position = position;
        this.type = type;
        this.claimed = claimed;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With text size 30 the radius is 15 and the circle spans 15 to 45. The label baseline is
        // at 75, which fits the height of 90.
        int height = (int) (paint.getTextSize() * 3);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = nodes.size();
        if (n == 0) return;
        float radius = paint.getTextSize() / 2;
        float left = radius, right = getWidth() - radius, y = radius * 2;
        // With one node, step is 0 and the node sits at the left edge, with no division by zero.
        float step = n > 1 ? (right - left) / (n - 1) : 0;
        // Position is 1-based and clamped. With 4 nodes, 2.5 fills to left plus 1.5 steps. A
        // position of 1 or less fills nothing, and 4 or more fills the whole track.
        float filled = left + Math.max(0, Math.min(position - 1, n - 1)) * step;
        paint.setStrokeWidth(radius / 2);
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(Color.parseColor("#FF5A00"));
        canvas.drawLine(left, y, filled, y, paint);
        for (int i = 0; i < n; i++) {
            float x = left + i * step;
            // The first claimed nodes are grey whatever the fill. The others turn orange once the
            // fill reaches them.
            paint.setColor(i < claimed ? Color.parseColor("#888888") : x <= filled ? Color.parseColor("#FF5A00") : Color.parseColor("#DDDDDD"));
            canvas.drawCircle(x, y, radius, paint);
            // Only type 1 gets the m suffix. Each label is centred under its node.
            String label = nodes.get(i) + (type == 1 ? "m" : "");
            canvas.drawText(label, x - paint.measureText(label) / 2, y + radius * 3, paint);
        }
    }
}
