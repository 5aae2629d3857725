/*
 * Keeps a home-screen card for the most recently watched play in step with HistoryDao and a few
 * flags. refreshRecently is the entry point: it reloads the latest item into a static field, may
 * first hand off to a welcome dialog, and then shows one card or hides both. bindClicks wires the
 * cards, the close icons and the watch button to one listener that either opens playback through
 * PlayNavigator or closes the bar. The show helpers fade a card in only from GONE, and the hide
 * helpers set GONE only after a fade-out ends. The static field links refresh and clicks, so play
 * clicks before the first refresh do nothing.
 */
package com.Free.Drama.utils;

import dao.HistoryDao;

import Alnevia.FragmentHomeBinding;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.DensityUtils;
import com.Free.Drama.common.Utils.SharedPrefs;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.page_ui.pop.DialogHelper;
import com.Free.Drama.giutil.ImageLoaderUtil;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.torlerel.drama.utils.PlayNavigator;

/**
 * Shows a big or a small "recently played" bar from HistoryDao.getLatest. HomeState.isSmallRecently
 * picks the size. Closing the bar sets HomeState.isRecentlyClosed, which keeps it hidden on later
 * refreshes.
 */
public class RecentlyBarHelper {
    /**
     * Overwritten by every refreshRecently call and read by the click handler and showBigCard;
     * null when there is no history.
     */
    private static HistoryDao.HistoryItem recentlyInfo;

    /**
     * Switches from the big card to the small one: the big card fades out while the small card is
     * shown, fading in only if it was GONE.
     */
    private static void showRecently(Context mContext, ShortPlay shortPlay, FragmentHomeBinding binding) {
        hideBigCard(mContext, true, binding);
        showSmallCard(mContext, shortPlay, binding);
    }

    /**
     * withAnim fades out only the card for the current HomeState.isSmallRecently size. Without
     * animation both cards are set GONE at once, so no card of the other size is left showing.
     */
    private static void updateRecentlyVisibility(Context mContext, boolean withAnim, FragmentHomeBinding binding) {
        if (withAnim) {
            if (com.Free.Drama.page_ui.home.util.HomeState.isSmallRecently) {
                hideSmallCard(mContext, true, binding);
            } else {
                hideBigCard(mContext, true, binding);
            }
        } else {
            hideSmallCard(mContext, false, binding);
            hideBigCard(mContext, false, binding);
        }
    }

    private static void onRecentlyClick(Context mContext, FragmentHomeBinding binding, View view) {
        // Both close icons act the same and fade out the card of the current size.
        switch (view.getId()) {
            case R.id.small_recently_close_iv:
            case R.id.recently_close_iv: {
                com.Free.Drama.page_ui.home.util.HomeState.isRecentlyClosed = true;
                updateRecentlyVisibility(mContext, true, binding);
            }
            break;

            // The watch button and the big card open the same item with the big cover as the view
            // passed along; the small card passes its own cover.
            case R.id.watch_btn:
            case R.id.recently_rl: {
                if (recentlyInfo == null) {
                    return;
                }
                EventLogger.trackEvent("u_click_big_recently", null);// 大图点击
                PlayNavigator.startFromHistory(mContext, recentlyInfo,
                        0, binding.recentlyImageIv, "recently");
            }
            break;

            case R.id.small_recently_rl: {
                if (recentlyInfo == null) {
                    return;
                }
                EventLogger.trackEvent("u_click_small_recently", null);
                PlayNavigator.startFromHistory(mContext, recentlyInfo,
                        0, binding.smallRecentlyImageIv, "recently");
            }
            break;
        }
    }

    public static void bindClicks(Context mContext, FragmentHomeBinding binding) {
        // One listener serves all five views and dispatches on view id; the close icons and the
        // watch button also get press feedback.
        View.OnClickListener multiClickListener = v -> onRecentlyClick(mContext, binding, v);
        binding.recentlyRl.setOnClickListener(multiClickListener);
        binding.smallRecentlyRl.setOnClickListener(multiClickListener);
        TouchFeedback.applyPressFeedback(binding.recentlyCloseIv);
        binding.recentlyCloseIv.setOnClickListener(multiClickListener);
        TouchFeedback.applyPressFeedback(binding.smallRecentlyCloseIv);
        binding.smallRecentlyCloseIv.setOnClickListener(multiClickListener);
        TouchFeedback.applyPressFeedback(binding.watchBtn);
        binding.watchBtn.setOnClickListener(multiClickListener);
    }

    // ======================推荐条======================

    public static void refreshRecently(Context mContext, FragmentHomeBinding binding, boolean isEnterVisible) {
        // The preference defaults to true, so the dialog branch runs only after is_show_sign_guide
        // has been stored as false and the caller passes isEnterVisible true.
        boolean is_show = SharedPrefs.getBoolean("file_user_data", "is_show_sign_guide", true);
        recentlyInfo = HistoryDao.getLatest();
        if (!is_show && isEnterVisible) {
            updateRecentlyVisibility(mContext, false, binding);
            DialogHelper.showWelcomeDialog(mContext, recentlyInfo, new SimpleCallBack() {
                @Override
                public void onSuccess(Object data) {
                    // Refreshing with isEnterVisible false skips the dialog branch, so the
                    // dialog's success cannot reopen it again and again.
                    refreshRecently(mContext, binding, false);
                }

                @Override
                public void onError(ApiException e) {
                }
            });
            return;
        }
        // Checked after the dialog branch, so a closed bar still lets the welcome dialog show.
        if (com.Free.Drama.page_ui.home.util.HomeState.isRecentlyClosed) {
            updateRecentlyVisibility(mContext, false, binding);
            return;
        }
        // A history item without a shortPlay is treated like no history, and both cards are
        // hidden.
        if (recentlyInfo != null) {
            ShortPlay shortPlay = recentlyInfo.shortPlay;
            if (shortPlay != null) {
                if (com.Free.Drama.page_ui.home.util.HomeState.isSmallRecently) {
                    showSmallCard(mContext, shortPlay, binding);
                } else {
                    showBigCard(mContext, shortPlay, binding);
                }
            } else {
                updateRecentlyVisibility(mContext, false, binding);
            }
        } else {
            updateRecentlyVisibility(mContext, false, binding);// 不显示这条
        }
    }

    // 显示大推荐条
    private static void showBigCard(Context mContext, ShortPlay shortPlay, FragmentHomeBinding binding) {
        // The fade-in runs only from GONE, so repeated refreshes update the content without
        // replaying the animation.
        if (binding.recentlyRl.getVisibility() == View.GONE) {
            binding.recentlyRl.setVisibility(View.VISIBLE);
            Animation showAnim = AnimationUtils.loadAnimation(mContext, R.anim.recently_show_alpha);
            binding.recentlyRl.startAnimation(showAnim);
        }
        // The cover is also loaded into the small card's image, so a later switch to the small
        // card already shows it.
        ImageLoaderUtil.loadRounded(binding.recentlyImageIv, shortPlay.coverImage, DensityUtils.dp2px(3), R.color.cover_placeholder);
        binding.recentlyNameTv.setText(shortPlay.title);
        // Reads recentlyInfo, which refreshRecently sets to the same item before calling here. For
        // example, videoIndex 5 fills R.string.episode_current with "5".
        binding.recentlyEpisodeTv.setText(mContext.getResources().getString(R.string.episode_current, "" + recentlyInfo.videoIndex));
        ImageLoaderUtil.loadRounded(binding.smallRecentlyImageIv, shortPlay.coverImage,
                DensityUtils.dp2px(3), R.color.cover_placeholder);
    }

    private static void showSmallCard(Context mContext, ShortPlay shortPlay, FragmentHomeBinding binding) {
        if (binding.smallRecentlyRl.getVisibility() == View.GONE) {
            binding.smallRecentlyRl.setVisibility(View.VISIBLE);
            Animation showAnim = AnimationUtils.loadAnimation(mContext, R.anim.recently_show_alpha);
            binding.smallRecentlyRl.startAnimation(showAnim);
        }
        ImageLoaderUtil.loadRounded(binding.smallRecentlyImageIv, shortPlay.coverImage,
                DensityUtils.dp2px(3), R.color.cover_placeholder);
    }

    private static void hideSmallCard(Context mContext, boolean withAnim,
                                      FragmentHomeBinding binding) {
        if (!withAnim) {
            binding.smallRecentlyRl.setVisibility(View.GONE);
            return;
        }
        // GONE is set only when the fade-out ends, so the card stays visible while it fades.
        // showSmallCard tests for GONE, so a show during the fade skips its fade-in.
        Animation hideAnim = AnimationUtils.loadAnimation(mContext, R.anim.recently_hide_alpha);
        hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.smallRecentlyRl.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.smallRecentlyRl.startAnimation(hideAnim);
    }

    private static void hideBigCard(Context mContext, boolean withAnim, FragmentHomeBinding binding) {
        if (!withAnim) {
            binding.recentlyRl.setVisibility(View.GONE);
            return;
        }
        // Follows the same pattern as hideSmallCard: GONE is applied only when the fade-out ends.
        Animation hideAnim = AnimationUtils.loadAnimation(mContext, R.anim.recently_hide_alpha);
        hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.recentlyRl.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.recentlyRl.startAnimation(hideAnim);
    }// ====================推荐条=========================
}
