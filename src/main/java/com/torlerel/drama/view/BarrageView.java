/*
 * Slides a batch of inflated rows across the screen one after another, each row showing an icon
 * and a balance text. Construction builds 20 rows through refill, which calls start; start fades
 * the view in and, on a first run, posts one Handler message per row, with the row index as its
 * what value, spaced by intervalMs. Each message moves its row's translationX by the screen width
 * plus the row width, and the animation end removes that row; once no children remain while
 * running, refill builds and schedules a new batch. clearBarrages and hide stop the cycle, and
 * clearBarrages resets firstRun so a later start reschedules.
 */
package com.torlerel.drama.view;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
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
import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BarrageView extends RelativeLayout {


    public static final String TAG = "BarrageView";

    private Context context;

    public enum XCAction {
        SHOW,HIDE
    }

    private boolean running = false;

    private int screenWidth;

    /**
     * Spacing between rows in ms: row i is posted at intervalMs*i, so row 3 starts 12000 ms after
     * start, except row 0, which goes at 500 ms.
     */
    private int intervalMs = 4000;

    /**
     * Candidate slide durations; the handler picks one per row, and with this single entry every
     * row takes 7000 ms.
     */
    private int durations[] = new int[]{7000};



    private long lastAnimationEnd = 0;

    private XCDirection direction = XCDirection.FROM_RIGHT_TO_LEFT;


    ViewPropertyAnimator currentAnimator;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructed the view;
     * msg.what is the row index, and -1 selects the first spare row instead.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            final int index = msg.what;

            lastIndex = index;

            if (index == -1) {
                if (direction == XCDirection.FROM_RIGHT_TO_LEFT) {
                    currentAnimator = spareBarrages.get(0).animate().translationXBy(-(screenWidth + spareBarrages.get(0).getWidth()));
                } else {
                    currentAnimator = spareBarrages.get(0).animate().translationXBy(screenWidth + spareBarrages.get(0).getWidth());
                }
            } else {

                int width;

                // A row not yet measured reports width 0, so 800 px of extra travel is used;
                // otherwise the row moves the screen width plus its own width, e.g. 1080 + 300 =
                // 1380 px, which takes it from its off-screen start set in onLayout to fully past
                // the far edge.
                if (barrages.get(index).getWidth() == 0)
                    width = 800;
                else
                    width  = barrages.get(index).getWidth();

                if (direction == XCDirection.FROM_RIGHT_TO_LEFT) {
                    currentAnimator = barrages.get(index).animate().translationXBy(-(screenWidth + width));
                } else {
                    currentAnimator = barrages.get(index).animate().translationXBy(screenWidth + width);
                }
            }

            Random random = new Random(System.currentTimeMillis());

            // nextInt(100) modulo the array length keeps the index in range; with one duration it
            // is always 0.
            int ran = random.nextInt(100) % durations.length;

            currentAnimator.setDuration(durations[ran]);
            currentAnimator.setInterpolator(new LinearInterpolator());

            currentAnimator.setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    lastAnimationEnd = System.currentTimeMillis();

                    if (index == -1) {
                        removeView(spareBarrages.get(0));
                        spareBarrages.get(0).clearAnimation();
                    } else {
                        removeView(barrages.get(index));
                        barrages.get(index).clearAnimation();
                        // The last row to finish removes the final child, so a view that is still
                        // running rebuilds its batch here and the cycle continues without another
                        // start call.
                        if (getChildCount() == 0 && isRunning())
                            refill();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            currentAnimator.start();

        }
    };

    private void init() {
        screenWidth = getScreenWidth();
        barrages = new ArrayList<>();
        spareBarrages = new ArrayList<>();

        refill();
    }

    /**
     * Stops the cycle: hides the view, cancels both animation kinds on every row, detaches the
     * rows, and drops pending messages whose what matches a row index, so queued rows no longer
     * start.
     */
    public void clearBarrages() {

        running = false;

        setVisibility(GONE);

        for (int i = 0; i < barrages.size(); i++) {

            ViewPropertyAnimator animator = barrages.get(i).animate();

            if (animator != null)
                animator.cancel();

            Animation animation = barrages.get(i).getAnimation();

            if (animation != null) {
                animation.cancel();
            }

            barrages.get(i).clearAnimation();

            removeView(barrages.get(i));
            handler.removeMessages(i);
        }


        for (int i = 0; i < spareBarrages.size(); i++) {

            ViewPropertyAnimator animator = spareBarrages.get(i).animate();

            if (animator != null)
                animator.cancel();

            Animation animation = spareBarrages.get(i).getAnimation();

            if (animation != null) {
                animation.cancel();
            }
            spareBarrages.get(i).clearAnimation();
            removeView(spareBarrages.get(i));
        }


        // Resetting firstRun lets the next start post a fresh schedule.
        firstRun = true;
        running = false;
    }

    /**
     * Looks up a drawable named tx_ followed by the number from FormatUtils.randomInt(1, 10);
     * getIdentifier returns 0 when this package has no such resource.
     */
    public static int getRandomBarrageDrawable(Context mContext) {

        String barrageDrawableName = "tx_" + FormatUtils.randomInt(1, 10);

        int resId = mContext.getResources().getIdentifier(barrageDrawableName, "drawable", mContext.getPackageName());

        return resId;
    }

    public void addBarrage() {

        // Inflated with no parent, then given wrap-content RelativeLayout params, which onLayout
        // casts to read the margins.
        View view = View.inflate(getContext(), R.layout.barrage_view, null);

        ImageView imgIcon = (ImageView)view.findViewById(R.id.img_icon);

        TextView tvMoney = (TextView)view.findViewById(R.id.tv_money);

        tvMoney.setText(UserInfoUtils.getBalance());

        imgIcon.setImageResource(getRandomBarrageDrawable(context));

        view.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));

        // 40 px on each side, in raw pixels rather than dp.
        view.setPadding(40, 0, 40, 0);

        addView(view);

        // The row's index in this list is the message what value that later animates it.
        barrages.add(view);
    }

    public enum XCDirection {
        FROM_RIGHT_TO_LEFT, FORM_LEFT_TO_RIGHT
    }

    public BarrageView(Context context) {
        this(context, null);
    }


    public BarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * context must be set before init, because refill inflates rows whose icon lookup reads this
     * field.
     */
    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        this.context = context;
        init();
    }



    public void setDirection(XCDirection direction) {
        this.direction = direction;
    }

    private  List<View> barrages;

    private  List<View> spareBarrages;


    private int lastIndex = 0;

    private int position ;



    public boolean isRunning() {
        return running;
    }

    public void refill() {

        // Only the list is cleared; its callers reach here when no rows are attached.
        barrages.clear();

        // Twenty rows per batch; at intervalMs 4000 the last one is posted 76000 ms after start.
        for (int i = 0; i < 20; i++) {
            addBarrage();
        }

        firstRun = true;
        start();
    }

    /**
     * Fades out over 400 ms and clears running, so a row finishing afterwards does not trigger
     * refill; messages already posted still run.
     */
    public void hide() {

        animateVisibility(XCAction.HIDE);
        running  = false;

    }

    boolean firstRun = true;

    public void start() {

        // With no rows left, a new batch is built and scheduled.
        if (getChildCount() == 0) {
            refill();
            return;
        }

        animateVisibility(XCAction.SHOW);

        // Schedules only once per batch; later start calls while firstRun is false only fade in
        // and set running.
        if (firstRun) {
            for (int i = 0; i < barrages.size(); i++) {
                if (i == 0)
                    handler.sendEmptyMessageDelayed(i, 500);
                else
                    handler.sendEmptyMessageDelayed(i, intervalMs * i);
            }

            firstRun = false;
        }

        running = true;
    }

    private void animateVisibility(final XCAction action) {

        Animation anim;
        if (action == XCAction.HIDE) {
            anim = new AlphaAnimation(1, 0);
            anim.setDuration(400);
        } else {
            anim = new AlphaAnimation(0, 1);
            anim.setDuration(1000);
        }

        // An AlphaAnimation changes only how the view is drawn, so the end callback sets the
        // matching visibility once the fade completes.
        startAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (action == XCAction.HIDE) {
                    setVisibility(View.GONE);
                } else {
                    BarrageView.this.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Uses the full display width rather than this view's width, so the start position and travel
     * distance follow the screen.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * After normal layout, each child without a positive left margin is placed just off-screen at
     * its top margin: right of screenWidth for right-to-left, or left of 0 for left-to-right,
     * which is where its translation starts.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        super.onLayout(changed, l, t, r, b);

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            LayoutParams param = (LayoutParams) child.getLayoutParams();

            if (param.leftMargin <= 0) {
                if (direction == XCDirection.FORM_LEFT_TO_RIGHT) {
                    child.layout(-child.getMeasuredWidth(), param.topMargin, 0, param.topMargin + child.getMeasuredHeight());
                } else {
                    child.layout(screenWidth, param.topMargin, screenWidth + child.getMeasuredWidth(), param.topMargin + child.getMeasuredHeight());
                }
            }
        }
    }
}
