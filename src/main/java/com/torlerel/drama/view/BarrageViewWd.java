/*
 * Shows a scrolling ticker of notice rows, each a layout with an avatar and an HTML-coloured
 * message. populate() builds 21 rows and show() fades the view in and queues one delayed handler
 * message per row. Each message slides its row across the screen. When the last row has been
 * removed while the view is still showing, the cycle rebuilds and starts again. hide() only fades
 * out and clears the showing flag, while reset() cancels animations and pending messages, drops
 * every row and arms pendingStart for the next show().
 */
package com.torlerel.drama.view;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.DensityUtils;
import com.Free.Drama.page_ui.pop.AvatarProvider;
import com.Free.Drama.utils.PayoutNotice;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BarrageViewWd extends RelativeLayout {

    /**
     * Gap between the start times of consecutive rows, so only a few rows are on screen at once.
     */
    private static final int ITEM_DELAY_MS = 4500;
    private static final int STAGGER_STEP = 1;
    private static final int OFFSET_MS = 500;

    public static final String TAG = "BarrageViewWd";
    private Context context;
    private List<View> views;
    ViewPropertyAnimator animator;
    private int screenWidth;
    private boolean showing = true;

    /**
     * Possible slide durations in ms; the handler picks one per row.
     */
    private int[] durations = new int[]{
            7000, 7250, 7500
    };
    /**
     * Top padding per row in dp, chosen by index modulo the array length; with the single entry
     * every row gets 0 dp.
     */
    private int[] paddingTops = new int[] {0};

    private XCDirection direction = XCDirection.FROM_RIGHT_TO_LEFT;

    public BarrageViewWd(Context context) {
        this(context, null);
    }

    public BarrageViewWd(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageViewWd(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        // Read once here; onLayout uses it to park rows just off-screen and the handler uses it
        // for travel distance.
        screenWidth = getScreenWidth();
        views = new ArrayList<>();
    }

    /**
     * Fades out over 400 ms or in over 1000 ms, and sets GONE or VISIBLE only when the fade ends.
     */
    private void animateVisibility(final XCAction action) {
        Animation animation;
        if (action == XCAction.HIDE) {
            animation = new AlphaAnimation(1, 0);
            animation.setDuration(400);
        } else {
            animation = new AlphaAnimation(0, 1);
            animation.setDuration(1000);
        }

        startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                if (action == XCAction.HIDE) {
                    setVisibility(GONE);
                } else {
                    setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Scheduled row messages keep firing, but with showing false the restart after the last row
     * does not happen.
     */
    public void hide() {
        animateVisibility(XCAction.HIDE);
        showing = false;
    }
    /**
     * Besides cancelling each row's animator and animation, pending row messages are purged so
     * none fire against the emptied list.
     */
    public void reset() {
        showing = false;
        for (int c = 0; c < views.size(); c++) {
            // Cancel all animators and animations
            ViewPropertyAnimator animator = views.get(c).animate();
            if (animator != null) animator.cancel();

            Animation animation = views.get(c).getAnimation();
            if (animation != null) animation.cancel();

            views.get(c).clearAnimation();
        }

        // Remove all pending messages/runnables
        messageHandler.removeCallbacksAndMessages(null);
        // Remove all views
        removeAllViews();
        // Clear the view list
        views.clear();
        // Hide the view entirely
        setVisibility(GONE);
        // Reset state flags
        pendingStart = true;
        showing = false;
    }


    public boolean isShowing() {
        return showing;
    }

    /**
     * Builds 21 fresh rows and re-arms pendingStart, so the next show() schedules them.
     */
    public void populate() {
        views.clear();
        for (int i = 0; i < 21; i++) {
            addItem(i);
        }
        pendingStart = true;
    }

    /**
     * Rebuilds rows when either the list or the child views are empty, for example after reset().
     */
    public void show() {
        if (views.isEmpty() || getChildCount() == 0) populate();

        animateVisibility(XCAction.SHOW);

        if (pendingStart) {
            for (int i = 0; i < views.size(); i++) {
                // Row i starts i × 4500 ms after show(); row 3 starts at 13500 ms.
                int delay = i * ITEM_DELAY_MS;
                if (i % STAGGER_STEP != 0) delay += OFFSET_MS;
                messageHandler.sendEmptyMessageDelayed(i, delay);
            }
            pendingStart = false;
        }
        showing = true;
    }
    /**
     * Keeps repeated show() calls from queueing a second set of row messages; cleared once
     * messages are queued.
     */
    boolean pendingStart = true;

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (views == null || views.isEmpty()) return;
            final int index = msg.what;
            // A row not yet laid out reports width 0, so 800 px is assumed to still carry it fully
            // off-screen.
            int width = views.get(index).getWidth() == 0 ? 800 : views.get(index).getWidth();
            if (direction == XCDirection.FROM_RIGHT_TO_LEFT) {
                // The row starts at x = screenWidth (see onLayout), so with a 1080 px screen and a
                // 600 px row it moves by -1680 and ends with its right edge at 0.
                animator = views.get(index).animate().translationXBy(-(screenWidth + width));
            } else {
                animator = views.get(index).animate().translationXBy(screenWidth + width);
            }

            // A new time-seeded Random maps 0–99 onto the three durations; a draw of 47 gives 47 %
            // 3 = 2, so 7500 ms.
            int duration = new Random(System.currentTimeMillis()).nextInt(100) % durations.length;
            animator.setDuration(durations[duration]);
            animator.setInterpolator(new LinearInterpolator());
            animator.setListener(new Animator.AnimatorListener() {
                @Override public void onAnimationStart(Animator animation) {}
                @Override public void onAnimationCancel(Animator animation) {}
                @Override public void onAnimationRepeat(Animator animation) {}

                @Override
                public void onAnimationEnd(Animator animation) {
                    // A row is removed once it has crossed the screen; the last removal, while
                    // still showing, triggers populate() and show() for another round.
                    removeView(views.get(index));
                    views.get(index).clearAnimation();
                    // Restart once every item has scrolled off.
                    if (getChildCount() == 0 && isShowing()) {
                        populate();
                        show();
                    }
                }
            });

            animator.start();
        }

    };

    /**
     * Inflates one row, fills the notice string with a coloured user name and amount, and adds it
     * both as a child and to views so handler indices match.
     */
    public void addItem(int index) {
        View view = View.inflate(getContext(), R.layout.barrage_view_wd, null);
        TextView textView = view.findViewById(R.id.tv_info);
        String msg = context.getString(R.string.withdraw_succeed_notice, "<font color = #FFE03E>" + PayoutNotice.randomUserName(context) + "</font>", "<font color = #27E356>" + PayoutNotice.randomAmount() + "</font>");
        textView.setText(Html.fromHtml(msg));
        ((ImageView)view.findViewById(R.id.img_icon)).setImageResource(AvatarProvider.getAvatarRes());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        view.setLayoutParams(lp);
        // The dp value is converted with DensityUtils; horizontal padding is a fixed 10 px.
        view.setPadding(10, DensityUtils.dp2px(paddingTops[index % paddingTops.length]), 10, 0);
        addView(view);
        views.add(view);
    }

    /**
     * Parks each child whose left margin is not positive just outside the screen edge it enters
     * from: at x = -width for left-to-right, or at x = screenWidth otherwise.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) child.getLayoutParams();
            if (params.leftMargin <= 0) {
                if (direction == XCDirection.FORM_LEFT_TO_RIGHT) {
                    child.layout(-child.getMeasuredWidth(), params.topMargin, 0, params.topMargin + child.getMeasuredHeight());
                } else {
                    child.layout(screenWidth, params.topMargin, screenWidth + child.getMeasuredWidth(), params.topMargin + child.getMeasuredHeight());
                }
            }
        }
    }

    public void setDirection(XCDirection direction) {
        this.direction = direction;
    }

    public enum XCDirection {
        FROM_RIGHT_TO_LEFT,
        FORM_LEFT_TO_RIGHT
    }

    public enum XCAction {
        SHOW, HIDE
    }
}
