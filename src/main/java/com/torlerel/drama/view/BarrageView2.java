/*
 * A RelativeLayout that slides a batch of notice rows across the screen, each row showing the
 * user's name and balance. populate inflates 21 rows, adds each as a child and records it in
 * views. show fades the layout in and, once per batch, posts one delayed handler message per row
 * index, staggered by group and column. The handler animates that child across the screen, and
 * each animation end removes the child. When no children remain and the view is still active, a
 * new batch is populated and shown, while stop cancels everything and re-arms scheduling.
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
import com.Free.Drama.page_ui.pop.AvatarProvider;
import com.Free.Drama.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BarrageView2 extends RelativeLayout {

    public static final String TAG = "BarrageView";
    /**
     * Only the most recently started row animator is kept here; each handler message overwrites
     * it.
     */
    ViewPropertyAnimator animator;
    private Context context;
    /**
     * Gates the refill in onAnimationEnd: show sets it, while hide and stop clear it.
     */
    private boolean active = true;
    private static final int COLUMNS = 3;
    private static final int ROW_INTERVAL = 4500; //row interval
    private int screenWidth;  //cached screen width
    private List<View> views;

    /**
     * One of these durations is picked per row, so rows in flight move at slightly different
     * speeds.
     */
    private int[] durations = {7000, 7250, 7500};  //animation duration
    /**
     * Top padding in dp, cycled by index % 3: indexes 0, 3, 6 get 0 dp, 1, 4, 7 get 80 dp. With
     * COLUMNS also 3, each column of a group gets its own vertical lane.
     */
    private int[] paddingTops = {0,80,160};
    private static final int OFFSET_STEP = 500; //delay for every item of a row except the first one
    private XCDirection direction = XCDirection.FROM_RIGHT_TO_LEFT;

    public enum XCDirection {
        FROM_RIGHT_TO_LEFT,
        FORM_LEFT_TO_RIGHT
    }
    public enum XCAction {
        SHOW,
        HIDE
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (views != null && !views.isEmpty()) {
                // msg.what is the row's position in views, as posted by show.
                final int index = msg.what;
                // An unmeasured row falls back to 800 px. Travel is screenWidth plus width, so a
                // 600 px row on a 1080 px screen moves by -1680, from just past the right edge to
                // fully past the left.
                int width = views.get(index).getWidth() == 0 ? 800 : views.get(index).getWidth();
                if (direction == XCDirection.FROM_RIGHT_TO_LEFT) {
                    animator = views.get(index).animate().translationXBy(-((float) screenWidth + width));
                } else {
                    animator = views.get(index).animate().translationXBy((float) screenWidth + width);
                }
                // The seed is the current millis, and the roll modulo 3 picks a duration: a roll
                // of 47 gives 47 % 3 = 2, i.e. 7500 ms.
                int rand = new Random(System.currentTimeMillis()).nextInt(100);
                int animationDuration = rand % durations.length;
                animator.setDuration(durations[animationDuration]);
                animator.setInterpolator(new LinearInterpolator());
                animator.setListener(new android.animation.Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(android.animation.Animator animator) {
                    }
                    @Override
                    public void onAnimationEnd(android.animation.Animator animator) {
                        // The row leaves the layout but stays in views, so indexes carried by
                        // later messages still point at the right rows.
                        removeView(views.get(index));
                        views.get(index).clearAnimation();
                        // The child count reaches zero only when the last row of the batch
                        // finishes, which triggers a fresh batch.
                        if (getChildCount() == 0 && isActive()) {
                            populate();
                            show();
                        }
                    }

                    @Override
                    public void onAnimationCancel(android.animation.Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(android.animation.Animator animator) {

                    }
                });
                animator.start();
            }
        }
    };

    /**
     * True while the current batch has not been scheduled; show posts messages only then, so
     * repeated show calls do not post duplicates.
     */
    boolean pendingStart = true;

    public BarrageView2(Context context) {
        this(context, null, 0);
    }

    public BarrageView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        screenWidth = getScreenWidth();

        views = new ArrayList<>();
    }

    /**
     * @param action {@link XCAction}
     */
    private void animateVisibility(final XCAction action) {
        Animation anim ;
        // Fading out takes 400 ms and fading in takes 1000 ms.
        if (action == XCAction.HIDE) {
            anim = new AlphaAnimation(1.0f, 0.0f);
            anim.setDuration(400);
        } else {
            anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(1000);
        }
        startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Visibility changes only after the fade has run.
                if (action == XCAction.HIDE) {
                    BarrageView2.this.setVisibility(GONE);
                } else {
                    BarrageView2.this.setVisibility(VISIBLE);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Clearing active stops the automatic refill, but messages already posted still start their
     * rows.
     */
    public void hide() {
        animateVisibility(XCAction.HIDE);
        active = false;
    }

    public void stop() {
        active = false;
        // Both the property animator and any view Animation are cancelled for every row, including
        // rows not yet started.
        for (int i = 0; i < views.size(); i++) {
            ViewPropertyAnimator animator = views.get(i).animate();
            if (animator != null) {
                animator.cancel();
            }
            Animation animation = views.get(i).getAnimation();
            if (animation != null) {
                animation.cancel();
            }
            views.get(i).clearAnimation();
        }
        // A null token removes every pending row message, so unstarted rows never run.
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
        views.clear();
        this.setVisibility(GONE);
        pendingStart = true;
        active = false;
    }

    public boolean isActive() {
        return active;
    }

    public void populate() {
        // Only the list is reset here; children already in the layout stay attached.
        views.clear();
        for (int i = 0; i < 21; i++) {
            addBarrage(i);
        }
        pendingStart = true;
    }

    public void show() {
        // A new batch is built when the list was cleared or every row has already left the layout.
        if (views.isEmpty() || getChildCount() == 0) {
            populate();
        }
        animateVisibility(XCAction.SHOW);
        if (pendingStart) {
            for (int i = 0; i < views.size(); i++) {
                // Rows are scheduled in groups of three. For example, i = 7 gives group 2 and base
                // delay 9000 ms, and column 1 adds 500 ms, so it starts at 9500 ms. With 21 rows,
                // the last group starts at 27000 ms.
                int rowIndex = i / COLUMNS;
                int baseDelay = rowIndex * ROW_INTERVAL;
                int columnIndex = i % COLUMNS;

                //other columns[comments] should have a small delay, [OFFSET_STEP] is the delay
                if (columnIndex == 0) {
                    handler.sendEmptyMessageDelayed(i, baseDelay);
                } else {
                    handler.sendEmptyMessageDelayed(i, baseDelay + OFFSET_STEP);
                }
            }
            pendingStart = false;
        }
        active = true;
    }

    /**
     * @param index index of the comment; index % paddingTops.length picks the top padding
     */
    public void addBarrage(int index) {
        // The row is inflated without a parent, so layout params are set explicitly below.
        View view = View.inflate(getContext(), R.layout.barrage_view2, null);
        TextView barrageTv = (TextView) view.findViewById(R.id.tv_info);
        // Name and balance are wrapped in font tags, inserted into a string resource and rendered
        // through Html.fromHtml.
        String username = "<font color = #FFD53B>" + UserInfoUtils.getUserName(context) + "</font>";
        String my_blance = "<font color = #01FF12>" + UserInfoUtils.getBalance() + "</font>";
        String str = context.getString(R.string.withdraw_notice_watching, username, my_blance);
        barrageTv.setText(Html.fromHtml(str));
        ImageView mImg_Icon = view.findViewById(R.id.img_icon);
        mImg_Icon.setImageResource(AvatarProvider.getAvatarRes());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        // The dp value from paddingTops is converted to pixels; the sides get a fixed 10 px.
        view.setPadding(10, com.Free.Drama.common.Utils.DensityUtils.dp2px(paddingTops[index%paddingTops.length]), 10, 0);
        addView(view);
        views.add(view);
    }

    /**
     * @param direction direction of animation.
     */
    public void setDirection(XCDirection direction) {
        this.direction = direction;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int count = getChildCount();
        // Children whose left margin is not positive are parked just off the starting edge: at
        // screenWidth when moving right to left, or at minus their width when moving left to
        // right. The handler's translation then carries them across.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams marginParams = (LayoutParams) child.getLayoutParams();
            int left = marginParams.leftMargin;
            if (left <= 0) {
                if (direction == XCDirection.FORM_LEFT_TO_RIGHT) {
                    child.layout(-child.getMeasuredWidth(), marginParams.topMargin, 0
                            , marginParams.topMargin + child.getMeasuredHeight());
                } else {
                    child.layout(screenWidth, marginParams.topMargin, screenWidth + child.getMeasuredWidth()
                            , marginParams.topMargin + child.getMeasuredHeight());
                }
            }
        }
    }
}
