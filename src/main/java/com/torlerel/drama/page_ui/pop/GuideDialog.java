/*
 * Shows a full-screen guide that cannot be cancelled; it plays two SVGA animations from assets and
 * then reveals a title, a button and a hand image. The constructor inflates the layout and starts
 * decoding the guide animation. Once that animation plays, the guide view's onStep callback calls
 * startAnimations from frame 15 on; that method acts only once, freezes the guide, starts decoding
 * the light animation and scales in the widgets. A tap anywhere, or a failed decode, notifies
 * dismissListener and closes. Closing by dismiss or cancel first releases the views, parsers,
 * listener and activity, so a later decode result or show call does nothing.
 */
package com.torlerel.drama.page_ui.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.Free.Drama.R;
import com.Free.Drama.page_ui.pop.BaseDialog;
import com.Free.Drama.utils.GuideAnimations;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import org.jetbrains.annotations.NotNull;

public class GuideDialog extends BaseDialog {

    private SVGAVideoEntity guideVideoItem;

    private SVGAVideoEntity lightVideoItem;

    private SVGAImageView guideView;

    private SVGAImageView guideView2;

    private View lottieLayout;

    private ImageView titleImage;

    private TextView button;

    private ImageView handImage;

    private SVGAParser guideParser;

    private SVGAParser lightParser;

    private Activity activity;

    private Animation scaleAnimation;

    private DismissListener dismissListener;

    /**
     * Guards startAnimations: onStep fires on every frame from 15 on, and this flag lets only the
     * first such call act.
     */
    private boolean started = false;

    public GuideDialog(Activity mActivity) {
        super(mActivity, R.style.BaseDialog, false);
        this.activity = mActivity;

        this.initView();
    }

    /**
     * Skipped once releaseResources has nulled the parser or the view.
     */
    private void loadGuideSvga() {
        if (guideParser != null && guideView != null) {
            try {
                guideParser.decodeFromAssets("news_guide.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        // 再次检查 guideView 是否仍然存在
                        if (guideView == null) {
                            return;
                        }

                        // Kept so startAnimations can move the guide to frame getFrames() - 1.
                        guideVideoItem = videoItem;
                        guideView.setVideoItem(videoItem);
                        // Plays the guide once from frame 0, while the onStep callback set in
                        // initView watches its progress.
                        guideView.setLoops(1);
                        guideView.stepToFrame(0, false);
                        guideView.startAnimation();
                    }

                    @Override
                    public void onError() {
                        // A failed guide decode closes and notifies dismissListener, like a
                        // failed light decode.
                        dismissWithListener();
                    }
                }, null);
            } catch (Exception e) {
                e.printStackTrace();
                // A synchronous exception closes through dismiss alone, so dismissListener is not
                // notified on this path.
                dismiss();
            }
        }
    }

    private void dismissWithListener() {
        // The listener has to be called before dismiss, because dismiss runs releaseResources,
        // which sets dismissListener to null.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        dismiss();
    }

    /**
     * Runs from both dismiss and cancel and can run twice: a second run finds the views null and
     * only reassigns nulls. Nulling guideView and guideView2 is what makes pending decode
     * callbacks return early.
     */
    private void releaseResources() {
        if (guideView != null) {
            try {
                guideView.stopAnimation();
                guideView.clear();
                try {
                    // Clears the view's callback with a reflective setCallback(null), so onStep
                    // can no longer reach startAnimations; a failed lookup or call is ignored.
                    guideView.getClass().getMethod("setCallback", SVGACallback.class)
                            .invoke(guideView, (Object) null);
                } catch (Exception ignored) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            guideView = null;
        }
        if (guideView2 != null) {
            try {
                guideView2.stopAnimation();
                guideView2.clear();
                try {
                    guideView2.getClass().getMethod("setCallback", SVGACallback.class)
                            .invoke(guideView2, (Object) null);
                } catch (Exception ignored) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            guideView2 = null;
        }
        guideVideoItem = null;
        lightVideoItem = null;
        guideParser = null;
        lightParser = null;
        dismissListener = null;
        // With activity null, a later show call does nothing.
        activity = null;
    }

    private void onViewClick(View v) {
        dismissWithListener();
    }

    private void loadLightSvga() {
        // Runs only while the light parser and view still exist; the decoded result arrives in
        // onComplete.
        if (lightParser != null && guideView2 != null) {
            try {
                lightParser.decodeFromAssets("news_light.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        // 再次检查 guideView2 是否仍然存在
                        if (guideView2 == null) {
                            return;
                        }

                        lightVideoItem = videoItem;
                        guideView2.setVideoItem(videoItem);
                        guideView2.setLoops(-1);
                        guideView2.stepToFrame(0, false);
                        guideView2.startAnimation();
                    }

                    @Override
                    public void onError() {
                        dismissWithListener();
                    }
                }, null);
            } catch (Exception e) {
                e.printStackTrace();
                // 即使加载light失败，也要关闭dialog
                dismissWithListener();
            }
        }
    }

    private void initView() {
        // Inflated with no parent and set as content; the window is then stretched to fill the
        // screen.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_guide, null);
        setContentView(view);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }

        setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside tap closes the dialog, so only the root view's click
        // or a decode error does.
        setCancelable(false);

        scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_zl);
        // This one Animation instance is shared by the title, button and hand, and fill-after
        // keeps them at its end state.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the scale-in ends, the hand starts its breathing effect.
                GuideAnimations.playBreathe(handImage, false);
            }
        });

        titleImage = view.findViewById(R.id.dialog_round_end_guide_title);

        button = view.findViewById(R.id.tv_btn);
        button.setText(activity.getString(R.string.new_user_reward_btn1));

        handImage = view.findViewById(R.id.hand_guide_iv);

        guideView = view.findViewById(R.id.svga_guide_view1);
        guideView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onStep(int i, double v) {
                // i is the frame being shown: reaching frame 15 of the guide triggers the reveal,
                // and the started flag keeps later frames from repeating it.
                if (i >= 15) {
                    startAnimations();
                }
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onPause() {

            }
        });

        guideView2 = view.findViewById(R.id.svga_guide_view2);

        lottieLayout = view.findViewById(R.id.lottie_ll);

        // A tap anywhere on the root view closes the guide and notifies the listener.
        view.setOnClickListener(this::onViewClick);

        // Each parser is initialised with the activity before the first decode, which starts at
        // the end of initView.
        guideParser = SVGAParser.Companion.shareParser();
        guideParser.init(activity);

        lightParser = SVGAParser.Companion.shareParser();
        lightParser.init(activity);


        loadGuideSvga();
    }

    private void startAnimations() {
        // Returns if the reveal has already run, or if the views have been released.
        if (started || guideView == null) {
            return;
        }

        started = true;

        if (guideVideoItem != null) {
            // Stops the guide with stopAnimation and moves it to frame getFrames() - 1. Both branches
            // then load the light SVGA and show the lottie layout.
            int frame = guideVideoItem.getFrames() - 1;
            guideView.stopAnimation();
            guideView.stepToFrame(frame, true);
            loadLightSvga();
            lottieLayout.setVisibility(View.VISIBLE);
        } else {
            // 尚未拿到 VideoItem 时，直接加载下一段
            loadLightSvga();
            lottieLayout.setVisibility(View.VISIBLE);
        }

        // These widgets are made visible here, and all three then scale in with the shared
        // animation.
        titleImage.setVisibility(View.VISIBLE);
        button.setVisibility(View.VISIBLE);
        handImage.setVisibility(View.VISIBLE);

        titleImage.startAnimation(scaleAnimation);
        button.startAnimation(scaleAnimation);
        handImage.startAnimation(scaleAnimation);
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void cancel() {
        releaseResources();
        try {
            super.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Resources are released before the window closes, and a failing super.dismiss is only
        // logged, so closing never throws.
        releaseResources();
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        // 检查 activity 是否还存在
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // Also skipped after a release, since releaseResources sets activity to null; a
            // failure inside super.show is only logged.
            try {
                super.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The caller implements this to hear when the guide closes by a tap or a decode failure; it is
     * not called on cancel or on a plain dismiss.
     */
    public interface DismissListener {
        void onDismiss();
    }

}
