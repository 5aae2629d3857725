/*
 * Drives the step-progress visuals of a DialogWithdrawBinding layout, plus a few standalone
 * effects. playRewardSequence resets the progress line and three step rows, then posts five timed
 * callbacks on the binding's root view. These grow the line, reveal steps two and three with a
 * rotating icon, swap finished icons to the check image and finally show the result view. The SVGA
 * methods decode an asset through the shared SVGAParser and pass the decoded item to one of three
 * setup helpers, which loop it, play it once or leave it on frame 0. showGoldReward and the zoom
 * factories build position-based view animations; every method is static.
 */
package com.Free.Drama.utils;

import Alnevia.TitleViewBinding;
import databinding.DialogWithdrawBinding;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.DensityUtils;
import com.Free.Drama.common.Utils.FormatUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * 步骤进度与SVGA动画帮助类
 * 用法：CircleAnimationHelper.playRewardSequence(mContext, binding, isSuccess);
 * mContext：当前页面的上下文，binding：当前页面的ViewBinding对象，isSuccess：是否达到条件）
 */

public class CircleAnimationHelper {

    public static View sharedView;

    /**
     * Must be called on the thread that owns the binding's views, because it changes visibility
     * and layout params directly before posting. The posted callbacks then run through the root
     * view's message queue.
     */
    public static void playRewardSequence(Context mContext, DialogWithdrawBinding binding, boolean isSuccess) {
        View progressLine = binding.lineView1;
        View firstStep = binding.descLl1;
        View secondStep = binding.descLl2;
        View thirdStep = binding.descLl3;
        View resultGroup = binding.wdProgressTv3;

        // 初始状态：第二、三个容器及底部icon隐藏，进度线高度置0，仅显示第一个容器
        secondStep.setVisibility(View.INVISIBLE);
        thirdStep.setVisibility(View.INVISIBLE);
        resultGroup.setVisibility(View.INVISIBLE);
        binding.wdProgressTv3.setVisibility(View.INVISIBLE);
        // Height 0 hides the line until the animator starts it at 7 dp. Because this reset runs on
        // every call, replaying the sequence always starts from an empty line.
        ViewGroup.LayoutParams lp = progressLine.getLayoutParams();
        lp.height = 0;
        progressLine.setLayoutParams(lp);
        firstStep.setVisibility(View.VISIBLE);
        binding.descIv1.setImageResource(R.drawable.wi_new_detail_rotation);
        // descIv1 starts spinning now and switches to the check icon at 400 ms. All five callbacks
        // below are posted at once, with delays counted from this call. The line grows from 400 to
        // 1400 ms, step two appears at 800 and gets its check at 1200, step three appears at 1600,
        // and the result shows at 2200. Changing one delay does not shift the others.
        GuideAnimations.startXmlRotation(mContext, binding.descIv1);
    // 动画序列：
    // 1. 首容器高度变化（0.4秒后开始）
    binding.getRoot().postDelayed(()->{startHeightAnimation(binding, progressLine);},400);

        // 2. 第二个容器显示，中心icon旋转
    binding.getRoot().postDelayed(()->{revealRotating(secondStep, binding, mContext);},800);

        // 3. 第二个容器中心icon改为固定钩形
    binding.getRoot().postDelayed(()->{resetSecondStepIcon(binding);},1200);

        // 4. 第三个容器显示，中心icon旋转
    binding.getRoot().postDelayed(()->{revealWithRotation(thirdStep, binding, mContext);},1600);

        // 5. 底部icon显示，达到条件时第三个容器中心icon固定显示

    binding.getRoot().postDelayed(()->{revealResult(resultGroup, binding, isSuccess);},2200);
    }


    // 启动高度动画
    private static void startHeightAnimation(DialogWithdrawBinding binding, View progressLine) {
        // clearAnimation must come before the image swap, or a running view animation would keep
        // transforming the new check icon. setBackgroundResource(0) removes any background, so
        // only the check image remains.
        binding.descIv1.clearAnimation();
        binding.descIv1.setBackgroundResource(0);
        binding.descIv1.setImageResource(R.drawable.wi_new_detail_dui);
        // 动画：高度从7dp增长到122dp
        ValueAnimator animator = ValueAnimator.ofInt(
                DensityUtils.dp2px(7.0F),
                DensityUtils.dp2px(122.0F)
        );
        // Uses ValueAnimator's default accelerate-decelerate interpolator. At 500 ms the fraction
        // is 0.5, so the height is dp2px(7) + (dp2px(122) - dp2px(7)) / 2, truncated to int.
        animator.setDuration(1000);
        // The animator only produces numbers. applyHeight writes each one into the line's layout
        // params on every frame.
        animator.addUpdateListener(animation -> applyHeight(progressLine, animation));
        animator.start();
    }

    // 应用高度动画
    private static void applyHeight(View progressLine, ValueAnimator animation) {
        // getAnimatedValue yields an Integer because the animator was built with ofInt. Passing
        // the params back through setLayoutParams requests the relayout that makes the new height
        // visible; editing the object alone does not.
        int h = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams p = progressLine.getLayoutParams();
        p.height = h;
        progressLine.setLayoutParams(p);
    }

    // 显示第二个容器并启动旋转动画icon
    private static void revealRotating(View secondStep, DialogWithdrawBinding binding, Context mContext) {
        // 显示第二个容器
        secondStep.setVisibility(View.VISIBLE);
        // 显示旋转icon并播放旋转动画
        binding.descIv2.setImageResource(R.drawable.wi_new_detail_rotation);
        // This rotation keeps running until resetSecondStepIcon clears it 400 ms later.
        GuideAnimations.startXmlRotation(mContext, binding.descIv2);
    }

    // 恢复第二个容器中心icon为固定钩形
    private static void resetSecondStepIcon(DialogWithdrawBinding binding) {
        // Uses the same clear, background-reset and check-image order as step one, for the same
        // reason.
        binding.descIv2.clearAnimation();
        binding.descIv2.setBackgroundResource(0);
        binding.descIv2.setImageResource(R.drawable.wi_new_detail_dui);
    }

    // 显示第三个容器并播放旋转动画icon
    private static void revealWithRotation(View thirdStep, DialogWithdrawBinding binding, Context mContext) {
        // 显示第三个容器
        thirdStep.setVisibility(View.VISIBLE);
        // 使用旋转图片作为中心icon
        binding.descIv3.setImageResource(R.drawable.wi_new_detail_rotation);
        // This icon keeps spinning unless revealResult receives isSuccess true.
        GuideAnimations.startXmlRotation(mContext, binding.descIv3);
    }

    // 展示最终动画结果的方法
    private static void revealResult(View resultGroup, DialogWithdrawBinding binding, boolean isSuccess) {
        // 显示底部icon
        resultGroup.setVisibility(View.VISIBLE);
        binding.wdProgressTv3.setVisibility(View.VISIBLE);
        // 根据条件判断是否达到，若达到则固定钩形图片
        if (isSuccess) {
            // When isSuccess is false this block is skipped, and descIv3 keeps the rotating image
            // after the sequence ends.
            binding.descIv3.clearAnimation();
            binding.descIv3.setBackgroundResource(0);
            binding.descIv3.setImageResource(R.drawable.wi_new_detail_dui);
        }
    }

    /**
     * Makes the view visible at once, then decodes circle_progress3.svga asynchronously and loops
     * it on success. On a decode error the view stays visible with nothing new drawn. Any
     * exception thrown while starting is caught with no further action.
     */
    public static void playCircleProgress3(Context mContext, SVGAImageView svgaView) {
        try {
            svgaView.setVisibility(View.VISIBLE);
            SVGAParser parser = SVGAParser.Companion.shareParser();
            // The parser instance is shared across calls. init gives it the Context it opens
            // assets through, before decodeFromAssets runs.
            parser.init(mContext);
            parser.decodeFromAssets("circle_progress3.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    playLooped(svgaView, videoItem);
                }
                @Override
                public void onError() {
                }
            }, null);

        } catch (Exception e) {

        }
    }

    /**
     * Same flow as playCircleProgress3, but decodes circle_progress.svga and loops it.
     */
    public static void playCircleProgress(Context mContext, SVGAImageView svgaView) {
        try {
            svgaView.setVisibility(View.VISIBLE);
            SVGAParser parser = SVGAParser.Companion.shareParser();
            parser.init(mContext);
            parser.decodeFromAssets("circle_progress.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    playLooped(svgaView, videoItem);
                }
                @Override
                public void onError() {
                }
            }, null);

        } catch (Exception e) {

        }
    }
    /**
     * After circle_completed.svga is decoded, isPlay chooses between playing it once and leaving
     * it stopped on frame 0.
     */
    public static void playCircleCompleted(Context mContext, SVGAImageView svgaView, boolean isPlay) {
        try {
            svgaView.setVisibility(View.VISIBLE);
            SVGAParser parser = SVGAParser.Companion.shareParser();
            parser.init(mContext);
            parser.decodeFromAssets("circle_completed.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    if (isPlay){
                        // Setup and play the animation once
                        playOnce(svgaView, videoItem);
                    }else{
                        showFrozen(svgaView, videoItem);
                    }
                }
                @Override
                public void onError() {
                }
            }, null);

        } catch (Exception e) {

        }
    }
    /**
     * Same flow as playCircleProgress, but decodes circle_progress2.svga and loops it.
     */
    public static void playCircleProgress2(Context mContext, SVGAImageView svgaView) {
        try {
            svgaView.setVisibility(View.VISIBLE);
            SVGAParser parser = SVGAParser.Companion.shareParser();
            parser.init(mContext);
            parser.decodeFromAssets("circle_progress2.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    playLooped(svgaView, videoItem);
                }
                @Override
                public void onError() {
                }
            }, null);
        } catch (Exception e) {

        }
    }

    /**
     * These three package-private methods forward to the private setups. The decode callbacks call
     * them with the freshly decoded item.
     */
    static void playOnce(SVGAImageView svgaImageView, SVGAVideoEntity videoItem) {
        setupOnce(svgaImageView, videoItem);
    }

    static void playLooped(SVGAImageView svgaImageView, SVGAVideoEntity videoItem) {
        setupLooped(svgaImageView, videoItem);
    }
    static void showFrozen(SVGAImageView svgaImageView, SVGAVideoEntity videoItem) {
        setupFrame(svgaImageView, videoItem);
    }
    // 播放一次动画
    private static void setupOnce(SVGAImageView svgaImageView, SVGAVideoEntity videoItem) {
        // setVideoItem comes first because stepping and starting need an item to draw from.
        // Stepping to frame 0 without playing makes playback begin at the start even if a later
        // frame was showing.
        svgaImageView.setVideoItem(videoItem);
        svgaImageView.setLoops(1);
        svgaImageView.stepToFrame(0, false);
        svgaImageView.startAnimation();
    }

    // 循环播放动画
    private static void setupLooped(SVGAImageView svgaImageView, SVGAVideoEntity videoItem) {
        svgaImageView.setVideoItem(videoItem);
        // Each setup passes a different loop count: -1 here, 1 in setupOnce and 0 in setupFrame.
        svgaImageView.setLoops(-1);
        svgaImageView.stepToFrame(0, false);
        svgaImageView.startAnimation();
    }

    // 显示第一帧画面
    private static void setupFrame(SVGAImageView svgaImageView, SVGAVideoEntity videoItem) {
        svgaImageView.setVideoItem(videoItem);
        svgaImageView.setLoops(0);
        // Steps to frame 0 with playback requested, then calls stopAnimation right away so
        // playback does not continue.
        svgaImageView.stepToFrame(0, true);
        svgaImageView.stopAnimation();
        svgaImageView.refreshDrawableState();
    }
    /** 金币增加动画方法 */
    public static void showGoldReward(Context mContext, TitleViewBinding binding, TextView tvGoldAnimation,
                                      Animation goldAnimation,int sumPrice) {
        // setX/setY take coordinates relative to tvGoldAnimation's parent, so the label lands 20
        // dp right of and 10 dp below tvCoin's screen position only when that parent's origin is
        // at the screen origin. Example: tvCoin at screen (300, 80) gives X = 300 + dp2px(20) and
        // Y = 80 + dp2px(10).
        int[] location = new int[2];
        binding.tvCoin.getLocationOnScreen(location);
        tvGoldAnimation.setX(location[0] + com.torlerel.drama.utils.ViewUtils.dp2px(mContext, 20.0F));
        tvGoldAnimation.setY(location[1] + com.torlerel.drama.utils.ViewUtils.dp2px(mContext, 10.0F));
        // The animation is started before the text and visibility are set. All three take effect
        // together on the next frame drawn.
        tvGoldAnimation.startAnimation(goldAnimation);
        tvGoldAnimation.setText("+" + FormatUtils.formatCoin(sumPrice));
        tvGoldAnimation.setVisibility(View.VISIBLE);
    }
    /**
     * 创建以view位置为中心放大显示的动画
     */
    public static Animation createZoomIn(Context context, View view) {
        return createZoomAnimation(context, view, true);
    }

    /**
     * 创建以view位置为中心缩小隐藏的动画
     */
    public static Animation createZoomOut(Context context, View view) {
        return createZoomAnimation(context, view, false);
    }

    /**
     * 创建缩放动画效果
     *
     * @param context 上下文
     * @param view    目标view
     * @param isEnter true为放大显示动画，false为缩小隐藏动画
     * @return Animation对象
     */
    private static Animation createZoomAnimation(Context context, View view, boolean isEnter) {
        // A null view gives no position to aim at, so the fixed XML enter or exit animation is
        // returned instead.
        if (view == null) {
            // 如果view为null，使用xml定义的缩放动画
            return AnimationUtils.loadAnimation(context,
                    isEnter ? R.anim.zoom_enter_from_view : R.anim.zoom_exit_to_view);
        }

        // 获取view在屏幕上的位置
        int[] location = new int[2];
        // getLocationOnScreen gives the top-left corner, and adding half the width and height
        // gives the center. A view not yet laid out has width and height 0, so its center equals
        // that corner.
        view.getLocationOnScreen(location);
        int viewCenterX = location[0] + view.getWidth() / 2;
        int viewCenterY = location[1] + view.getHeight() / 2;

        // 获取屏幕尺寸
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        AnimationSet animationSet = new AnimationSet(true);

        // 创建缩放动画
        Animation scaleAnimation;
        // The pivot fractions apply to the animated view: it is placed at the same fraction of its
        // own size as the source view's center is of the screen. Example: on a 1080 x 2340 screen,
        // a center of (540, 1170) gives pivots 0.5, 0.5, and (216, 468) gives 0.2, 0.2. The float
        // cast before dividing stops these from truncating to 0.
        if (isEnter) {
            // 放大显示
            scaleAnimation = new ScaleAnimation(
                    0.1f, 1.0f, 0.1f, 1.0f,
                    Animation.RELATIVE_TO_SELF, (float) viewCenterX / screenWidth,
                    Animation.RELATIVE_TO_SELF, (float) viewCenterY / screenHeight);
        } else {
            // 缩小隐藏
            scaleAnimation = new ScaleAnimation(
                    1.0f, 0.1f, 1.0f, 0.1f,
                    Animation.RELATIVE_TO_SELF, (float) viewCenterX / screenWidth,
                    Animation.RELATIVE_TO_SELF, (float) viewCenterY / screenHeight);
        }
        // Scale and fade both run 500 ms, so they finish together.
        scaleAnimation.setDuration(500);
        scaleAnimation.setInterpolator(new android.view.animation.DecelerateInterpolator());

        // 创建透明度动画
        Animation alphaAnimation;
        if (isEnter) {
            alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        } else {
            alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        }
        alphaAnimation.setDuration(500);

        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        // With fillAfter false, the transform is dropped when the set ends. After an exit
        // animation the view reappears at full size and opacity unless the caller hides it.
        animationSet.setFillAfter(false);

        return animationSet;
    }

}
