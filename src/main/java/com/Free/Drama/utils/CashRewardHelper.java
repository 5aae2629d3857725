/*
 * Plays a coin-burst reward animation and talks to two reward endpoints. spawnCashIcons fills a
 * RelativeLayout overlay with eight coin images at a target view's position. flyCashFromView or
 * showCashFromBinding then go through startFly, which can pop each coin outward (popAllCoins,
 * popCoin), fly the coins to a destination view (flyCoinsDelayed, flyAllCoins, flyCoinToTarget),
 * or do both. When the last coin lands, sendGift is set and cash is positive, addReward credits
 * UserAccountManager. The overlay's child list is what links these steps, so spawnCashIcons has to
 * run before the pop or fly calls. requestReward and checkForceVideo post requests and answer
 * through onSuccess with a fixed fallback value when a request fails.
 */
package com.Free.Drama.utils;

import Alnevia.TitleViewBinding;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.LogUtils;
import com.Free.Drama.common.refit.RetrofitHttpManager;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.giutil.ApiConfig;
import com.Free.Drama.page_ui.home.entry.CashRewardBean;
import com.ads.core.CachedAd;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

public class CashRewardHelper {

    private static final String TAG = "CashRewardUtil";


    /**
     * These values are sent as "video_type" in requestReward. TASK also adds task_id and index_id
     * to the request, and UNLOCK_SKIT the skit and episode to unlock under the same keys.
     */
    public static final String SIGN = "sign";
    public static final String TASK = "task";
    public static final String SCROLL = "scroll";
    public static final String UNLOCK_SKIT = "unlock_skit";
    public static final String SWITCH_ONLY = "switch_only";
    public static final String XXL2 = "xxl2";
    public static final String XXL1 = "xxl1";
    public static final String SWITCH_AD = "switch_ad";
    public static final String BIG_RED = "big_red";
    public static final String PUSH = "push";
    public static final String AD = "ad";


    /**
     * Forwards straight to applyCashReward; flyCoinToTarget calls it once the last coin has
     * landed.
     */
    static void addReward(Context mContext, View targetView, int moneyType, double cash) {
        applyCashReward(mContext, targetView, moneyType, cash);
    }

    // 每个金币弹出的偏移量
    private static int[] getCoinOffset(int index, int moneyType) {
        // Offsets are in dp and are converted with ViewUtils.dp2px in popCoin, which adds X and
        // subtracts Y, so a positive Y moves the coin up. For example, index 2 with moneyType 1
        // gives {28, -36}: 28 dp right and 36 dp down.
        int[] result = new int[2];
        // For indexes 0 to 2 the two money types mirror each other on X (-20 vs 20, 4 vs -4, 28 vs
        // -28) and share Y. Index 3 and every index from 4 up get the same values in both
        // branches, so coins 4 to 7 of the eight pop to the same spot.
        if (moneyType == 1) {
            if (index == 0) {
                result[0] = -20;
                result[1] = 20;
            } else if (index == 1) {
                result[0] = 4;
                result[1] = -20;
            } else if (index == 2) {
                result[0] = 28;
                result[1] = -36;
            } else if (index == 3) {
                result[0] = 20;
                result[1] = -20;
            } else {
                result[0] = 20;
                result[1] = 12;
            }
            return result;
        } else {
            if (index == 0) {
                result[0] = 20;
                result[1] = 20;
            } else if (index == 1) {
                result[0] = -4;
                result[1] = -20;
            } else if (index == 2) {
                result[0] = -28;
                result[1] = -36;
            } else if (index == 3) {
                result[0] = 20;
                result[1] = -20;
            } else {
                result[0] = 20;
                result[1] = 12;
            }
            return result;
        }
    }

    /**
     * Serialises the fields into one JSON string and posts it as the single form field
     * business_data to ApiConfig.getAdRedUrl. The callback is raw, so it receives either a
     * CashRewardBean.DataDTO on success or Boolean true on every failure path, and callers must
     * tell the two apart by type.
     */
    public static void requestReward(CachedAd adapter, String taskId, String indexId, String videoType, int type, com.Free.Drama.common.refit.callback.SimpleCallBack back) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("video_type", videoType);
        map.put("force_type", type);
        // Ad fields are added only when an ad is passed; cpm is sent as the string form of
        // getPrice().
        if (adapter != null) {
            map.put("cpm", String.valueOf(adapter.getPrice()));
            map.put("unitId", adapter.getId());
            map.put("source", adapter.source());
            map.put("isClose", "");
            map.put("isApp", "");
        }
        // All other video types omit task_id and index_id, even when non-null values are passed
        // in.
        if (TASK.equals(videoType) || UNLOCK_SKIT.equals(videoType)) {
            map.put("task_id", taskId);
            map.put("index_id", indexId);
        }
        String json = new Gson().toJson(map);
        RetrofitHttpManager.post(ApiConfig.getAdRedUrl)
                .params("business_data", json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            LogUtils.log("get_reward", response);
                            // Only code 1 counts as success. Any other code, including a missing
                            // one that optInt reads as 0, is reported as true without touching
                            // account state.
                            if (jsonObject.optInt("code") == 1) {
                                Gson gson = com.Free.Drama.common.refit.GsonUtils.getGson();
                                CashRewardBean bean = gson.fromJson(response, CashRewardBean.class);
                                CashRewardBean.DataDTO data = bean.getData();
                                // The account manager is updated before the callback fires, so the
                                // callback already sees the new counts and balance.
                                com.Free.Drama.autil.UserAccountManager.getInstance().setCash1VideoCount(data.getCash1_video_count());
                                com.Free.Drama.autil.UserAccountManager.getInstance().setTotalVideoCount(data.getTotal_video_count());
                                com.Free.Drama.autil.UserAccountManager.getInstance().setUserLevel(data.getUser_level());
                                com.Free.Drama.autil.UserAccountManager.getInstance().setSignIn(data.getSign_in());
                                com.Free.Drama.autil.UserAccountManager.getInstance().setBubbleBalance(data.getBubbleBalance());
                                com.Free.Drama.autil.UserAccountManager.getInstance().setTaskPointNum(data.getTask_point_num());
                                com.Free.Drama.autil.UserAccountManager.getInstance().setSignDays(data.getSign_days());
                                com.Free.Drama.autil.UserAccountManager.getInstance().setSignPassCount(data.getSign_pass_count());
                                if (back != null) {
                                    back.onSuccess(bean.getData());
                                }
                            } else {
                                if (back != null) {
                                    back.onSuccess(true);
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure, or a null data block dereferenced above, ends in
                            // the same true fallback as a non-1 code.
                            LogUtils.log("get_reward", "error" + e.getMessage());
                            if (back != null) {
                                back.onSuccess(true);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors also resolve through onSuccess(true), so this method never calls
                        // onError on the caller's callback.
                        if (back != null) {
                            back.onSuccess(true);
                        }
                    }
                });
    }

    /**
     * Asks ApiConfig.kuaissjUrl whether a forced video should be shown and reports a Boolean
     * through onSuccess. Every failure resolves to false, never to onError.
     */
    public static void checkForceVideo(com.Free.Drama.common.refit.callback.SimpleCallBack back) {
        RetrofitHttpManager.post(ApiConfig.kuaissjUrl)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // If the response has no data object, optJSONObject returns null, the
                            // next line throws, and the catch reports false.
                            JSONObject data = object.optJSONObject("data");
                            boolean show = data.optBoolean("show_force_video");
                            // The GlobalConfig.isReviewMode flag overrides the server's answer
                            // and forces false.
                            show = com.Free.Drama.common.Utils.GlobalConfig.isReviewMode ? false : show;
                            if (back != null) {
                                back.onSuccess(show);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (back != null) {
                                back.onSuccess(false);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (back != null) {
                            back.onSuccess(false);
                        }
                    }
                });
    }

    /**
     * Moves one coin from its current location to the centre of showView and removes it from the
     * overlay when it lands. Only the coin flagged isLast can credit the reward.
     */
    private static void flyCoinToTarget(Context mContext, View targetView, RelativeLayout rlCashAnim, ImageView imageView, View showView, int fromType, int moneyType, int index, double cash, boolean isLast, boolean sendGift) {
        try {
            int[] position = getScreenLocation(imageView);
            int[] showPosition = getScreenLocation(showView);
            // fromType 2 measures both views in window coordinates and any other value uses screen
            // coordinates. Start and end come from the same system so that they line up.
            if (fromType == 2) {
                position = getWindowLocation(imageView);
                showPosition = getWindowLocation(showView);
            }

            // The per-index duration is scaled by 0.75 and truncated back to int by the compound
            // assignment. Index 0 gives 450 ms, 1 gives 525, 2 gives 375, 3 gives 600 and every
            // later index 562.
            int time = index == 0 ? (600)
                    : index == 1 ? (700) :
                    index == 2 ? 500 : index == 3 ? 800 : 750;
            time *= 0.75f;
            // The end point centres the coin on showView. For example, a 200 px wide target at x
            // 100 and a 40 px coin end at 100 + 100 - 20 = 180.
            ObjectAnimator translationX = ObjectAnimator.ofFloat(imageView, "translationX", position[0],
                    showPosition[0] + showView.getWidth() / 2 - imageView.getWidth() / 2);
            translationX.setDuration(time);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(imageView, "translationY", position[1],
                    showPosition[1] + showView.getHeight() / 2 - imageView.getHeight() / 2);
            translationY.setDuration(time);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(translationX, translationY);
            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (rlCashAnim != null) {
                        rlCashAnim.removeView(imageView);
                    }
                    // The coin is removed before this check, so with zero or negative cash the
                    // coins still vanish but nothing is credited.
                    if (cash <= 0) {
                        return;
                    }
                    // isLast marks the highest child index, not the slowest coin. With eight
                    // coins, index 7 lands after 562 ms while index 3 keeps flying until 600 ms.
                    if (isLast && sendGift) {
                        addReward(mContext, targetView, moneyType, cash);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the view's top-left corner as {x, y} relative to its window.
     */
    private static int[] getWindowLocation(View view) {
        int[] position = new int[2];
        view.getLocationInWindow(position);
        return position;
    }

    /**
     * Plays R.anim.scale_coin on targetView when there is one, then credits the balance.
     * flyCashFromView leads here with a null targetView, so only the balance changes.
     */
    private static void applyCashReward(Context mContext, View targetView, int moneyType, double cash) {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_coin);
        if (targetView != null) {
            targetView.startAnimation(animation);
        }
        // moneyType 1 credits cash as a double through addWxReward. Every other type goes to
        // addRedReward cast to int, which drops the fraction, so 12.9 becomes 12.
        if (moneyType == 1) {
            com.Free.Drama.autil.UserAccountManager.getInstance().addWxReward(cash, true);
        } else {
            com.Free.Drama.autil.UserAccountManager.getInstance().addRedReward((int) cash, true);
        }
        com.Free.Drama.autil.UserAccountManager.getInstance().refreshBubbleInfo();
    }

    /**
     * Returns the view's top-left corner as {x, y} in screen coordinates.
     */
    private static int[] getScreenLocation(View view) {
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        return position;
    }

    /**
     * Starts one flight per overlay child, in child order, passing the index for timing and
     * flagging the last child. Removals happen only in later animation callbacks, so the child
     * count stays fixed during this loop and every child is visited.
     */
    private static void flyAllCoins(RelativeLayout rlCashAnim, Context mContext, View targetView, View showView, int fromType, int moneyType, double cash, boolean sendGift) {
        try {
            for (int i = 0; i < rlCashAnim.getChildCount(); i++) {
                // The cast expects the ImageViews that spawnCashIcons adds. Any other child
                // throws, and the catch below then skips the remaining coins.
                ImageView childAt = (ImageView) rlCashAnim.getChildAt(i);
                if (childAt == null) {
                    break;
                }
                flyCoinToTarget(mContext, targetView, rlCashAnim, childAt, showView, fromType, moneyType, i, cash, i == rlCashAnim.getChildCount() - 1, sendGift);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void flyCoinsDelayed(Context mContext, RelativeLayout rlCashAnim, View showView,
                                        View targetView, int fromType, int moneyType, double cash, boolean hasDelay, boolean sendGift) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread. The 500 ms delay is longer than the 150 to 300 ms pop
        // animations, so the pops have ended before the flight starts.
        new Handler().postDelayed(() -> flyAllCoins(rlCashAnim, mContext, targetView, showView, fromType, moneyType, cash, sendGift), hasDelay ? 500 : 0);
    }

    /**
     * targetView reaches startFly as the flight destination (showView), and null is passed as the
     * view to scale, so crediting plays no scale animation.
     */
    public static void flyCashFromView(Context mContext, RelativeLayout rlCashAnim, View targetView, int moneyType, int fromType, double cash, int showChild, boolean sendGift) {
        rlCashAnim.setVisibility(View.VISIBLE);
        startFly(mContext, rlCashAnim, targetView, null, fromType, moneyType, cash, showChild, sendGift);
    }

    /**
     * 创建ImageView，并且设置图片
     *
     * @param rlCashAnim 父容器
     */
    public static void spawnCashIcons(Context mContext, View targetView, RelativeLayout rlCashAnim, int fromType, int moneyType, boolean is) {
        // Clearing first keeps the overlay at exactly eight coins, which the pop and fly steps use
        // for their per-index timing and for choosing the last coin.
        rlCashAnim.removeAllViews();
        int count = 8;
        int[] position = new int[2];
        // fromType 1 reads the target's screen position and any other value its window position;
        // every coin is then placed at those coordinates inside the overlay.
        if (fromType == 1) {
            targetView.getLocationOnScreen(position);
        } else {
            targetView.getLocationInWindow(position);
        }
        for (int i = 0; i < count; i++) {
            ImageView childView = new ImageView(mContext);
            RelativeLayout.LayoutParams layoutParams;
            // moneyType 1 uses my_icon at 38x36 dp; every other type uses my_coin at 42x35 dp.
            if (moneyType == 1) {
                childView.setImageResource(R.drawable.my_icon);
                layoutParams = new RelativeLayout.LayoutParams(com.Free.Drama.common.Utils.DensityUtils.dp2px(38), com.Free.Drama.common.Utils.DensityUtils.dp2px(36));
            } else {
                childView.setImageResource(R.drawable.my_coin);
                layoutParams = new RelativeLayout.LayoutParams(com.Free.Drama.common.Utils.DensityUtils.dp2px(42), com.Free.Drama.common.Utils.DensityUtils.dp2px(35));
            }
            if (fromType == 1) {
                // Each inner branch sets X again after the 136 dp value. moneyType 1 ends at +100
                // dp X and +6 dp Y from the target's corner, any other type at +172 dp X and +43
                // dp Y.
                if (is) {
                    childView.setX(position[0] + com.Free.Drama.common.Utils.DensityUtils.dp2px(136));
                    if (moneyType == 1) {
                        childView.setY(position[1] + com.Free.Drama.common.Utils.DensityUtils.dp2px(6));
                        childView.setX(position[0] + com.Free.Drama.common.Utils.DensityUtils.dp2px(100));
                    } else {
                        childView.setY(position[1] + com.Free.Drama.common.Utils.DensityUtils.dp2px(43));
                        childView.setX(position[0] + com.Free.Drama.common.Utils.DensityUtils.dp2px(172));
                    }
                } else {
                    childView.setX(position[0]);
                    childView.setY(position[1]);
                }
            } else {
                childView.setX(position[0]);
                childView.setY(position[1]);
            }
            rlCashAnim.addView(childView, layoutParams);
        }
        rlCashAnim.setVisibility(View.VISIBLE);
    }

    /**
     * Both translations start at the coin's screen coordinates and end at those plus the dp offset
     * on X and minus it on Y. For example, index 0 with moneyType 0 moves for 200 ms and ends 20
     * dp right and 20 dp up.
     */
    private static void popCoin(Context mContext, ImageView childView, int index, int moneyType) {
        try {
            int[] position = getScreenLocation(childView);
            int[] temp = getCoinOffset(index, moneyType);
            int time = index == 0 ? (200)
                    : index == 1 ? (250) :
                    index == 2 ? (150) : index == 3 ? (300) : (275);
            ObjectAnimator translationX = ObjectAnimator.ofFloat(childView, "translationX", position[0], position[0] + com.torlerel.drama.utils.ViewUtils.dp2px(mContext, temp[0]));
            translationX.setDuration(time);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(childView, "translationY", position[1], position[1] - com.torlerel.drama.utils.ViewUtils.dp2px(mContext, temp[1]));
            translationY.setDuration(time);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(translationX, translationY);
            animatorSet.start();
        } catch (Exception ignored) {

        }
    }

    /**
     * showChild picks the sequence. 0 only pops the coins, leaving them on screen with nothing
     * credited. 1 pops them and flies them after 500 ms. Any other value flies them at once with
     * no pop.
     */
    private static void startFly(Context mContext, RelativeLayout rlCashAnim, View showView, View targetView, int fromType, int moneyType, double cash, int showChild, boolean sendGift) {
        if (rlCashAnim == null) {
            return;
        }
        try {
            if (showChild == 0) {
                popAllCoins(mContext, rlCashAnim, moneyType);
            } else if (showChild == 1) {
                popAllCoins(mContext, rlCashAnim, moneyType);
                flyCoinsDelayed(mContext, rlCashAnim, showView, targetView, fromType, moneyType, cash, true, sendGift);
            } else {
                flyCoinsDelayed(mContext, rlCashAnim, showView, targetView, fromType, moneyType, cash, false, sendGift);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Pops each overlay child with its index, stopping at the first null child.
     */
    private static void popAllCoins(Context mContext, RelativeLayout rlCashAnim, int moneyType) {
        try {
            for (int i = 0; i < rlCashAnim.getChildCount(); i++) {
                ImageView childAt = (ImageView) rlCashAnim.getChildAt(i);
                if (childAt == null) {
                    break;
                }
                popCoin(mContext, childAt, i, moneyType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the view and plays R.anim.scale_alpha_redview. When that ends it calls
     * callBack.onStart(), then 1500 ms later hideGroup hides the view and reports onSuccess(true).
     */
    public static void showAndAutoHide(Context mContext, ViewGroup view, com.Free.Drama.common.refit.callback.SimpleCallBack callBack) {
        view.setVisibility(View.VISIBLE);
        Animation hide_alpha = AnimationUtils.loadAnimation(mContext, R.anim.scale_alpha_redview);
        view.startAnimation(hide_alpha);
        hide_alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (callBack != null) callBack.onStart();
                // The delayed runnable holds view and callBack until the 1500 ms pass, then hides
                // the group.
                new Handler().postDelayed(() -> hideGroup(view, callBack),
                        1500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private static void hideGroup(ViewGroup view, com.Free.Drama.common.refit.callback.SimpleCallBack callBack) {
        // INVISIBLE keeps the group's layout space, so surrounding views do not shift when it
        // hides.
        view.setVisibility(View.INVISIBLE);
        if (callBack != null) {
            callBack.onSuccess(true);
        }
    }

    /**
     * Runs the same show, onStart, 1500 ms wait and hideGroup sequence as showAndAutoHide.
     */
    public static void showAndAutoHideAgain(Context mContext, ViewGroup view, com.Free.Drama.common.refit.callback.SimpleCallBack callBack) {
        view.setVisibility(View.VISIBLE);
        Animation hide_alpha = AnimationUtils.loadAnimation(mContext, R.anim.scale_alpha_redview);
        view.startAnimation(hide_alpha);
        hide_alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (callBack != null) callBack.onStart();
                new Handler().postDelayed(() -> hideGroup(view, callBack),
                        1500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    /**
     * binding.ivMm is both the flight destination and the view scaled when the reward is
     * credited.
     */
    public static void showCashFromBinding(Context mContext, RelativeLayout rlCashAnim, TitleViewBinding binding, int moneyType, int fromType, double cash, int showChild, boolean sendGift) {
        rlCashAnim.setVisibility(View.VISIBLE);
        startFly(mContext, rlCashAnim, binding.ivMm, binding.ivMm, fromType, moneyType, cash, showChild, sendGift);
    }


}
