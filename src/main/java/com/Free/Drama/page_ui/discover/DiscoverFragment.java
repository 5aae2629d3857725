/*
 * Shows a vertical, endlessly paged feed of short dramas. Each page is an SDK ShortPlayFragment, a
 * DiscoverVideoFragment for other sources, or an inserted DiscoverShortPlayFragment, and playback
 * is tied to a reward timer in roundView. loadDramaData fetches pages from a POST endpoint,
 * applyFindData turns each response into fragments, and DiscoverPagerAdapter's list is the one
 * source that every lookup by position reads. On each page change the fragment selects the page,
 * preloads the next one, requests more data near the end, and may insert a
 * DiscoverShortPlayFragment based on page and time intervals read from remote parameters. Playback
 * callbacks from both fragment kinds start, pause or resume roundView, while reward, tip and guide
 * flows share SharedPrefs flags and often end by tapping the current page through
 * clickCurrentDrama.
 */
package com.Free.Drama.page_ui.discover;

import dao.CollectionDao;
import dao.HistoryDao;
import databinding.FragmentDiscoverBinding;
import com.Free.Drama.autil.UserAccountManager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.common.Utils.FeedAdLoader;
import com.Free.Drama.common.Utils.ToastUtils;
import com.Free.Drama.common.Utils.LogUtils;
import com.Free.Drama.common.Utils.SharedPrefs;
import com.Free.Drama.common.mineview.RoundView;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.common.refit.GsonUtils;
import com.Free.Drama.common.refit.RetrofitHttpManager;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.common.refit.request.PostRequest;
import com.Free.Drama.page_ui.base.BaseFragment;
import com.Free.Drama.page_ui.home.util.SkitUtils;
import com.Free.Drama.page_ui.videodetail.DramaPlayActivity;
import com.Free.Drama.utils.GuideAnimations;
import com.Free.Drama.utils.GuideUtils;
import com.Free.Drama.utils.CashRewardHelper;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.api.ShortPlayFragment;
import com.google.gson.Gson;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoRef;
import com.torlerel.drama.utils.PlayNavigator;
import com.torlerel.drama.utils.CashRewardUtils;
import com.torlerel.drama.video.entity.FindData;
import com.torlerel.drama.video.entity.VideoPlayData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class DiscoverFragment extends BaseFragment implements com.torlerel.drama.page_ui.discover.DiscoverVideoFragment.PlaybackListener {

    private static final String TAG = "DiscoverFragment";

    /**
     * Boolean key in the "file_user_data" prefs. hideWithdrawTip sets it to true when it hides a
     * visible tip, and once it is true showWithdrawTip returns without showing the tip.
     */
    private static final String WITHDRAW_TIP_SHOWN_KEY = "discover_withdraw_tip_shown";
    /**
     * Set in onCreateView. Callbacks that can fire outside the view's lifetime check it for null
     * before touching views.
     */
    private FragmentDiscoverBinding binding;
    /**
     * Context captured in onAttach. It is used to build every custom control view, to start the
     * animations and to navigate to the play screen.
     */
    private Context hostContext;

    /**
     * Main-looper handler. The network success callback posts the parsed response through it, so
     * applyFindData changes the adapter on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Scratch list reused for each batch: applyFindData clears it, loadInitialDrama or
     * onDramaListLoaded may add a history page, and the response loop appends the rest.
     * addFragments copies its elements into the adapter's own list with addAll, so the next clear
     * does not remove pages already shown.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private DiscoverPagerAdapter pagerAdapter;
    /**
     * Set to true by onResume. The next play-start callback, from either the SDK listener or
     * onPlaybackStart, then calls resumeRound instead of startRound and clears the flag, so a
     * return to the page continues the timer instead of restarting it.
     */
    private boolean pendingResume = false;
    /**
     * Last drama id reported by onShortPlayPlayed. The scroll event logs it, so it names the drama
     * that last began playing, which can be the one the user is swiping away from.
     */
    private long currentShortPlayId = 0;
    /**
     * Index of the previously selected page, or -1 before the first selection. getFragment returns
     * null for -1, so the first selectPage skips hideTab.
     */
    private int currentPosition = -1;
    /**
     * Index from which the page interval for the next insertion is counted. It becomes position +
     * 2 after an insertion, the slot just past the inserted page.
     */
    private int preloadIndex = 0;
    /**
     * One-based page counter. The request sends pageIndex - 1, onPageSelected increments it before
     * a load, and every failure path decrements it, but never below 1.
     */
    private int pageIndex = 1;
    /**
     * True while a request is in flight. It blocks both loadDramaData itself and the load-more
     * check in onPageSelected.
     */
    private boolean isLoading = false;
    /**
     * Cleared by an empty response or by reaching the server's totalPage. Once false,
     * onPageSelected stops asking for more pages.
     */
    private boolean canLoadMore = true;
    /**
     * Source of ids for inserted DiscoverShortPlayFragment pages. incrementAndGet gives "1" for
     * the first one, then "2", and so on.
     */
    private final AtomicLong idCounter = new AtomicLong(0);
    /**
     * Text from the "resolution_default_new" parameter. onVideoInfoFetched picks the first
     * supported resolution whose video-type name contains this text.
     */
    private String resolution;
    /**
     * Static, so it is shared by every instance of this fragment. It holds the latest progress
     * value from either fragment kind, goes into events and navigation calls, and is reset to 0
     * when a drama completes.
     */
    private static int playTime = 1;
    /**
     * Static map from tvId to the isTest value in each response. It is consulted when history and
     * collection entries are saved and when the play screen opens after completion; a missing id
     * gives null and leaves the field unset.
     */
    private static final HashMap<Long, Integer> testFlags = new HashMap<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // Inflates with the fragment's own layout inflater and no parent container, then returns
        // the binding root as the fragment's view.
        this.binding = FragmentDiscoverBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    /**
     * Wires the pager, the page-change logic, the reward timer listener and the two timer buttons.
     * onViewCreated runs it before loadDramaData, because applyFindData needs pagerAdapter to
     * exist.
     */
    private void setupPager() {
        // The timer is kept hidden here. onResume and setUserVisibleHint set its visibility later
        // from the fragment's visible state.
        binding.roundView.setVideoVisible(false);

        binding.vpShortplayFeed.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        pagerAdapter = new DiscoverPagerAdapter(this);
        binding.vpShortplayFeed.setAdapter(pagerAdapter);
        // Every selection hides the withdraw tip, updates the tabs, preloads the next page, checks
        // whether to load more, and then checks whether to insert an extra page after the current
        // one.
        binding.vpShortplayFeed.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                hideWithdrawTip();
                selectPage(position);
                // Page 0 is skipped so the first page shown logs no scroll event. c_time carries
                // the shared playTime from the page being left.
                if (position > 0) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", "" + currentShortPlayId);
                    map.put("c_time", "" + playTime);
                    EventLogger.trackEvent("u_find_scroll_change", map);
                }

                final int nextPosition = position + 1;
                LogUtils.log(TAG, "预加载下一部剧：pos=" + nextPosition);
                // getFragment returns null past the end, so at the last page preloadFragment does
                // nothing.
                preloadFragment(nextPosition);

                //  判断，加载更多
                int itemCount = pagerAdapter.getItemCount();
                Log.e(TAG, "onPageSelected: " + position + ":::" + itemCount);
                // Loads the next page once the user reaches either of the last two pages. With 10
                // items, positions 8 and 9 trigger it. pageIndex rises before the request and is
                // rolled back if the request fails.
                if (itemCount > 0 && position >= itemCount - 2 && !isLoading && canLoadMore) {
                    pageIndex++;
                    loadDramaData();
                }

                //  插屏广告开关
                if (!"s0".equals(UserAccountManager.getInstance().getDiscoverAdAb())) {
                    //  插屏广告配置：页数间隔
                    final int insertPageInterval = (int) Double.parseDouble(UserAccountManager.getInstance().getParameterValue("discover_express_interval"));
                    //  插屏广告配置：单次时间间隔(s)
                    final int insertTimeInterval = (int) Double.parseDouble(UserAccountManager.getInstance().getParameterValue("discover_express_interval2"));
                    // Both parameters are parsed as doubles and then truncated, so "3.0" becomes
                    // 3. With preloadIndex 0 and an interval of 3, a swipe to position 2 gives
                    // nextPosition 3 and passes, provided at least insertTimeInterval seconds have
                    // passed since SkitUtils.lastTimestamp. The page goes in at 3 and preloadIndex
                    // becomes 4, so the next insertion needs nextPosition 7. nextPosition may
                    // equal itemCount, which appends at the end.
                    if ((nextPosition - preloadIndex >= insertPageInterval) &&
                            (System.currentTimeMillis() - SkitUtils.lastTimestamp >= insertTimeInterval * 1000L) &&
                            nextPosition <= pagerAdapter.getItemCount()) {
                        //  对应位置没有插屏fragment
                        if (nextPosition < pagerAdapter.getItemCount()) {
                            // Skips the slot when it already holds an inserted page, so swiping
                            // back and forth over the same position does not stack several of
                            // them.
                            if (!(pagerAdapter.getFragment(nextPosition) instanceof com.torlerel.drama.page_ui.discover.DiscoverShortPlayFragment)) {
                                Fragment iFragment = createNextFragment();
                                pagerAdapter.insertFragment(nextPosition, iFragment);
                                // Insertion only ever happens after the current page, so
                                // currentPosition still points at the same fragment. preloadIndex
                                // moves to the slot just past the new page.
                                preloadIndex = position + 2;
                            }
                        } else {
                            // nextPosition equals itemCount here, so the new page is appended as
                            // the last item.
                            Fragment iFragment = createNextFragment();
                            pagerAdapter.insertFragment(nextPosition, iFragment);
                            preloadIndex = position + 2;
                        }
                    }
                }
            }
        });


        binding.roundView.setFromPage(1);
        // Callbacks from the reward timer: a reward toast with animations, a tap request, and a
        // level cash animation.
        binding.roundView.setRoundListener(new RoundView.RoundListener() {
            @Override
            public void onReward(double amount, int count, boolean shouldAutoSelectDrama, int popupId) {
                // Nothing is shown while the fragment is hidden, or when both the amount and the
                // count are zero.
                if (isHidden()) return;
                if (amount == 0.0 && count == 0) return;

                // The row inside the toast is shown only for a nonzero count. The count fills
                // tvToastGold and the formatted amount fills tvToastCh.
                if (count == 0) {
                    binding.rewardCashToast.rlWx.setVisibility(View.GONE);
                } else {
                    binding.rewardCashToast.rlWx.setVisibility(View.VISIBLE);
                }
                binding.rewardCashToast.tvToastGold.setText(String.valueOf(count));
                binding.rewardCashToast.tvToastCh.setText(FormatUtils.formatMoney(amount));
                //  展示奖励
                CashRewardHelper.showAndAutoHide(hostContext, binding.rewardCashToast.getRoot(), new SimpleCallBack() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onStart() {
                        //  展示金币动画
                        CashRewardHelper.spawnCashIcons(
                                hostContext,
                                binding.rewardCashToast.ivGoldIcon, binding.rlGoldAnim,
                                1, 1, false);
                        // The amount animates from the toast's gold icon into the title view, and
                        // a nonzero count flies from the cash icon to tvCash.
                        CashRewardHelper.showCashFromBinding(
                                hostContext,
                                binding.rlGoldAnim,
                                binding.titleView.binding,
                                1, 1, amount, 1, true);
                        //  展示现金动画
                        if (count != 0) {
                            CashRewardHelper.spawnCashIcons(
                                    hostContext,
                                    binding.rewardCashToast.ivChIcon, binding.rlCashAnim,
                                    1, 2, false);
                            CashRewardHelper.flyCashFromView(
                                    hostContext,
                                    binding.rlCashAnim,
                                    binding.titleView.binding.tvCash,
                                    2, 1, count, 1, true);
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // When the guide switch equals "s0", guide5Include is shown only if
                        // shouldAutoSelectDrama is true, and the current page is tapped after the
                        // guide succeeds. For any other switch value, a nonzero popupId opens the
                        // can-withdraw guide.
                        if ("s0".equals(UserAccountManager.getInstance().getGuideSwitch())) {
                            if (shouldAutoSelectDrama) {
                                GuideUtils.showWithGuide(hostContext, binding.guide5Include, 0, 0, new SimpleCallBack() {
                                    @Override
                                    public void onError(ApiException e) {
                                    }

                                    @Override
                                    public void onSuccess(Object data) {
                                        clickCurrentDrama();
                                    }
                                });
                            }
                        } else {
                            if (popupId != 0) {
                                GuideUtils.showCanWithdrawGuide(getActivity(), popupId);
                            }
                        }
                    }
                });
            }

            @Override
            public void onStateChanged(boolean isSelected) {
                // isSelected is ignored. Every state change taps the current page.
                clickCurrentDrama();
            }

            @Override
            public void onLevelCash(String money, int popupId) {
                // The money string is parsed as a double for the animation. A nonzero popupId
                // first taps the current page and then opens the can-withdraw guide.
                CashRewardHelper.spawnCashIcons(
                        hostContext,
                        binding.roundView, binding.rlGoldAnim,
                        1, 1, false);
                CashRewardHelper.showCashFromBinding(
                        hostContext,
                        binding.rlGoldAnim,
                        binding.titleView.binding,
                        1, 1, Double.parseDouble(money), 1, true);
                if (popupId != 0) {
                    clickCurrentDrama();
                    GuideUtils.showCanWithdrawGuide(getActivity(), popupId);
                }
            }
        });
        binding.startBtn.setOnClickListener(this::onPlayButtonClick);
        binding.pauseBtn.setOnClickListener(this::onPauseButtonClick);

        // Read once per setupPager. A later change to the parameter does not reach pages that
        // already exist.
        resolution = UserAccountManager.getInstance().getParameterValue("resolution_default_new");
    }

    /**
     * Simulates a tap on the current page. A DiscoverVideoFragment gets clickPlay. Any other page
     * is treated as an SDK ShortPlayFragment, and the code walks root, its first child, the inner
     * ViewPager2, the child at the current item index and that child's first child, then calls
     * performClick. A failed cast or a null view along the way is caught and only printed.
     */
    private void clickCurrentDrama() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof com.torlerel.drama.page_ui.discover.DiscoverVideoFragment) {
            ((com.torlerel.drama.page_ui.discover.DiscoverVideoFragment) fragment).clickPlay();
        } else {
            try {
                //  通过 SDK 播放页的视图层级点击当前剧集
                ShortPlayFragment iFragment = (ShortPlayFragment) fragment;
                ViewGroup rootView = (ViewGroup) iFragment.getView();
                ViewGroup parentView = (ViewGroup) rootView.getChildAt(0);
                ViewPager2 viewPager = (ViewPager2) parentView.getChildAt(0);
                ViewGroup itemView = (ViewGroup) viewPager.getChildAt(viewPager.getCurrentItem());
                ViewGroup fastView = (ViewGroup) itemView.getChildAt(0);

                fastView.performClick();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 刷新收藏状态
     */
    private void refreshFavoriteStatus() {
        // Refreshes the collect icon of the current page after returning to it. A
        // DiscoverVideoFragment updates its own icon. An SDK page looks for the first page in the
        // adapter with the same short_play_id, walks the current page's view tree to the last
        // child of the item's first child, and sets its CollectView from CollectionDao.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof com.torlerel.drama.page_ui.discover.DiscoverVideoFragment) {
            ((com.torlerel.drama.page_ui.discover.DiscoverVideoFragment) fragment).updateCollectIcon();
            return;
        }
        try {
            Fragment iFragment = (ShortPlayFragment) fragment;
            // Inserted pages and a missing fragment or arguments end the refresh with no change.
            if (iFragment instanceof com.torlerel.drama.page_ui.discover.DiscoverShortPlayFragment) return;
            if (iFragment == null) return;
            BaseBundle argData = iFragment.getArguments();
            if (argData == null) return;

            // The current page is itself in the adapter, so this scan always finds a page with a
            // matching id. The views changed are always the current page's own, whichever page
            // matched.
            for (int i = 0; i < pagerAdapter.getItemCount(); i++) {
                Fragment fragment2 = pagerAdapter.getFragment(i);
                if (fragment2 instanceof ShortPlayFragment) {
                    ShortPlayFragment iFragment2 = (ShortPlayFragment) fragment2;
                    BaseBundle argData2 = iFragment2.getArguments();
                    if (argData2 == null) continue;
                    // getLong returns 0 when the key is absent. Both ids are boxed, so equals
                    // compares their values.
                    Long key = Long.valueOf(argData.getLong("short_play_id"));
                    Long key2 = argData2.getLong("short_play_id");
                    if (key.equals(key2)) {
                        //  寻找子控件
                        ViewGroup rootView = (ViewGroup) iFragment.getView();
                        ViewGroup parentView = (ViewGroup) rootView.getChildAt(0);

                        ViewPager2 viewPager = (ViewPager2) parentView.getChildAt(0);
                        ViewGroup itemView = (ViewGroup) viewPager.getChildAt(viewPager.getCurrentItem());
                        ViewGroup viewGroup = (ViewGroup) itemView.getChildAt(0);
                        // The last child of the item's first child is cast to FrameLayout, and its
                        // children are searched for the CollectView.
                        ViewGroup frameLayout = (FrameLayout) viewGroup.getChildAt(viewGroup.getChildCount() - 1);
                        //  设置控件状态
                        for (int index = 0; index < frameLayout.getChildCount(); index++) {
                            View child = frameLayout.getChildAt(index);
                            if (child instanceof CollectView) {
                                //  设置控件状态
                                CollectView.setStatusOf((CollectView) child,
                                        CollectionDao.find(argData2.getLong("short_play_id")) != null ? 1 : 0);
                                // Stops at the first CollectView found. The outer return also ends
                                // the scan after the first matching id, even when no CollectView
                                // is found.
                                return;
                            }
                        }

                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复播放
     */
    private void resumePlayback() {
        // Called from onResume after the video page has already been resumed there. An inserted
        // page resumes the timer and clears pendingResume, and a DiscoverVideoFragment is resumed
        // again.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof com.torlerel.drama.page_ui.discover.DiscoverShortPlayFragment) {
            binding.roundView.resumeRound();
            pendingResume = false;
            return;
        } else if (fragment instanceof com.torlerel.drama.page_ui.discover.DiscoverVideoFragment) {
            ((com.torlerel.drama.page_ui.discover.DiscoverVideoFragment) fragment).resumeFragment();
            return;
        }

        // When the carry-on AB value equals "s0", SDK pages keep their own position and history is
        // not applied.
        if ("s0".equals(UserAccountManager.getInstance().getCarryOnAb())) {
            return;
        }
        try {
            ShortPlayFragment iFragment = (ShortPlayFragment) fragment;
            if (iFragment == null) return;
            BaseBundle argData = iFragment.getArguments();
            if (argData == null) return;
            // The short_play_id argument is set in createDetailFragment. getLong gives 0 when it
            // is absent.
            Long shortPlayId = argData.getLong("short_play_id");
            //  读取播放数据
            HistoryDao.Progress bean = HistoryDao.getProgress(shortPlayId, 0, 0);
            if (bean == null) return;
            // A completed drama restarts its saved episode at second 0. Otherwise playback seeks
            // to the saved episode and second. Any exception is swallowed.
            if (HistoryDao.isCompleted(shortPlayId)) {
                //  从该集开头播放
                iFragment.startPlayIndexAndTimeSeconds(bean.videoIndex, 0);
            } else {
                //  按照记忆的播放进度播放
                iFragment.startPlayIndexAndTimeSeconds(bean.videoIndex, bean.seconds);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Hides the tab on the previously selected DiscoverVideoFragment and shows it on the newly
     * selected one. The new page is resumed only while this fragment is resumed, so a selection
     * during a pause does not start playback. currentPosition is updated last so the next call can
     * find the page being left.
     */
    private void selectPage(int position) {
        Fragment preFragment = pagerAdapter.getFragment(currentPosition);
        if (preFragment instanceof com.torlerel.drama.page_ui.discover.DiscoverVideoFragment) {
            ((com.torlerel.drama.page_ui.discover.DiscoverVideoFragment) preFragment).hideTab();
        }

        Fragment currentFragment = pagerAdapter.getFragment(position);
        if (currentFragment instanceof com.torlerel.drama.page_ui.discover.DiscoverVideoFragment) {
            com.torlerel.drama.page_ui.discover.DiscoverVideoFragment iFragment = (com.torlerel.drama.page_ui.discover.DiscoverVideoFragment) currentFragment;
            iFragment.showTab();
            if (this.isResumed()) {
                iFragment.resumeFragment();
            }
        }

        currentPosition = position;
    }


    /**
     * 创建短剧详情播放Fragment
     */
    private ShortPlayFragment createDetailFragment(ShortPlay shortPlay, PSSDK.DetailPageConfig.Builder builder, int startPlayIndex, int startPlayTime) {
        // The builder is shared by a whole batch and changed in place, so each call sets the start
        // index and second just before build(). Any caller that skipped this would inherit the
        // previous drama's values.
        builder.startPlayIndex(startPlayIndex);
        builder.startPlayAtTimeSeconds(startPlayTime);

        // One-slot holder that lets the listener refer to the fragment before PSSDK has returned
        // it. Until the assignment after the create call it stays null, and onVideoInfoFetched
        // returns early.
        final ShortPlayFragment mShortPlayFragment[] = new ShortPlayFragment[1];

        ShortPlayFragment tempFragment = PSSDK.createDetailFragment(shortPlay, builder.build(), new PSSDK.ShortPlayDetailPageListener() {
            @Override
            public List<View> onObtainPlayerControlViews() {
                // Returns an empty list when the fragment is no longer attached to an activity, so
                // no overlay views are added.
                List<View> list = new ArrayList<>();
                if (getActivity() == null) return list;

                /** 自定义播放器上方view */
                View controlView = new OverlayView(hostContext, shortPlay);
                controlView.setOnClickListener((view) -> {
                    onControlClick(shortPlay, view);
                });
                // The overlay fills the player (-1 is MATCH_PARENT). The collect and more buttons
                // wrap their content (-2 is WRAP_CONTENT) and sit bottom-right, 12dp from the
                // right edge, with bottom margins of 190dp and 130dp so they stack vertically.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                controlView.setLayoutParams(params);
                list.add(controlView);

                /** 自定义喜爱按钮 */
                CollectView iconView = new CollectView(hostContext, shortPlay);
                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(-2, -2);
                params2.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                params2.rightMargin = com.torlerel.drama.utils.ViewUtils.dp2px(hostContext, 12);
                params2.bottomMargin = com.torlerel.drama.utils.ViewUtils.dp2px(hostContext, 190);
                iconView.setLayoutParams(params2);
                list.add(iconView);

                /** 自定义更多按钮 */
                MoreView iconView3 = new MoreView(hostContext);
                FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(-2, -2);
                params3.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                params3.rightMargin = com.torlerel.drama.utils.ViewUtils.dp2px(hostContext, 12);
                params3.bottomMargin = com.torlerel.drama.utils.ViewUtils.dp2px(hostContext, 130);
                iconView3.setLayoutParams(params3);
                list.add(iconView3);

                /** 自定义播放结束控件 */
                EndView controlView4 = new EndView(hostContext, shortPlay);
                FrameLayout.LayoutParams params4 = new FrameLayout.LayoutParams(-1, -1);
                controlView4.setLayoutParams(params4);
                list.add(controlView4);

                return list;
            }

            private void onControlClick(ShortPlay shortPlay, View v) {
                // Ignores repeated taps that ClickUtils reports as too fast for the same view id,
                // then opens the play screen for this drama.
                if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(v.getId())) return;
                hideWithdrawTip();
                PlayNavigator.startShortPlayAt(hostContext, shortPlay, 0, null, "find", 1, playTime);
            }

            @Override
            public boolean isNeedBlock(ShortPlay shortPlay, int i) {
                // Returning false means no item is blocked here, which leaves showAdIfNeed empty.
                return false;
            }

            @Override
            public void showAdIfNeed(ShortPlay shortPlay, int i, PSSDK.ShortPlayBlockResultListener shortPlayBlockResultListener) {

            }

            @Override
            public boolean onPlayFailed(PSSDK.ErrorInfo errorInfo) {
                // Fields are added inside the try, so if reading errorInfo throws, the event is
                // still logged with whatever entries were added. Returning false passes the
                // failure back to the SDK.
                HashMap<String, String> map = new HashMap<>();
                try {
                    int i = errorInfo.code;
                    map.put("code", i + "");
                    map.put("error_msg", errorInfo.msg);
                    map.put("video_id", shortPlay.id + "");
                    map.put("c_type", "pangle");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                EventLogger.trackEvent("u_video_play_error", map);
                return false;
            }

            @Override
            public void onShortPlayPlayed(ShortPlay shortPlay, int i) {
                HashMap<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(shortPlay.id));
                // Stores the id that the next scroll event will log.
                currentShortPlayId = shortPlay.id;
                EventLogger.trackEvent("u_find_drama_play", map);
                //  判断弹窗状态
                if (UserAccountManager.getInstance().getPopupState() == 0) {
                    //  判断是否展示新版激励
                    boolean isShowNewReward = SharedPrefs.getBoolean(
                            "file_user_data", "is_show_new_reward",
                            true);
                    if (isShowNewReward) {
                        //  更新标记
                        SharedPrefs.putBoolean("file_user_data",
                                "is_show_new_reward", false);
                        GuideUtils.showGuide1(getActivity(), new SimpleCallBack() {
                            @Override
                            public void onError(ApiException e) {
                            }

                            @Override
                            public void onSuccess(Object data) {
                                clickCurrentDrama();
                                showWithdrawTip();
                            }
                        });
                        clickCurrentDrama();
                    }
                }
            }

            @Override
            public void onItemSelected(int i, PSSDK.ShortPlayDetailPageListener.ItemType itemType, int i1) {

            }

            @Override
            public void onProgressChange(ShortPlay shortPlay, int i, int i1, int i2) {
                // Stores the SDK's second progress argument as the shared playTime.
                playTime = i1;
            }

            @Override
            public void onVideoPlayStateChanged(ShortPlay shortPlay, final int index, int playState) {
                // Play state 1 starts the timer, or resumes it if onResume set pendingResume. Any
                // other state pauses it.
                if (playState == 1) {
                    if (pendingResume) {
                        pendingResume = false;
                        binding.roundView.resumeRound();
                    } else {
                        binding.roundView.startRound();
                    }
                } else {
                    binding.roundView.pauseRound();
                }

                LogUtils.log(TAG, "onVideoPlayStateChanged() called with: shortPlay = [" + shortPlay + "], index = [" + index + "], playbackState = [" + playState + "]");
            }

            @Override
            public void onVideoPlayCompleted(ShortPlay shortPlay, int i) {
                // With no saved progress the play screen opens with 2 in the argument slot that
                // the other branch fills with nextIndex. Otherwise nextIndex is videoIndex + 1,
                // capped at total: with videoIndex 5 and total 5 it stays 5. History is saved at
                // second 0, tagged with isTest when testFlags has the id, and the play screen
                // opens there.
                hideWithdrawTip();
                HistoryDao.Progress bean = HistoryDao.getProgress(shortPlay.id, 0, 0);
                if (bean == null) {
                    PlayNavigator.startDramaPlay(hostContext, shortPlay, 0, null, "find", 2, 0, testFlags.get(shortPlay.id));
                } else {
                    //  播放完成之后切换
                    HistoryDao.HistoryItem _bean = new HistoryDao.HistoryItem();
                    int nextIndex = Math.min(bean.videoIndex + 1, shortPlay.total);
                    //  记录播放数据
                    _bean.shortPlay = shortPlay;
                    _bean.videoIndex = nextIndex;
                    _bean.videoMaxIndex = nextIndex;
                    _bean.seconds = 0;
                    Integer flag = testFlags.get(shortPlay.id);
                    if (flag != null) {
                        _bean.isTest = flag;
                    }
                    HistoryDao.saveHistory(_bean);

                    PlayNavigator.startDramaPlay(hostContext, shortPlay, 0, null, "find", nextIndex, 0, flag);
                }
                // Resets the shared progress so the next drama's first events do not carry the
                // finished one's time.
                playTime = 0;
            }

            @Override
            public void onVideoInfoFetched(ShortPlay shortPlay, int dramaIndex, PSSDK.VideoPlayInfo videoPlayInfo) {
                ShortPlayFragment iFragment = mShortPlayFragment[0];
                if (iFragment == null || videoPlayInfo == null) return;
                //  按默认清晰度设置
                Resolution[] supportResolutions = videoPlayInfo.supportResolutions;
                if (supportResolutions != null) {
                    for (int i = 0; i < supportResolutions.length; i++) {
                        Resolution res = supportResolutions[i];
                        String resName = res.toString(VideoRef.TYPE_VIDEO);
                        if (!TextUtils.isEmpty(resolution) && resName.contains(resolution)) {
                            iFragment.setResolution(res);
                            break;
                        }
                    }
                }

                // A saved "play_video_speed" value wins. Without one, the speed is 1.25 unless the
                // play-speed AB equals "s0", in which case it is 1.
                iFragment.setVideoSpeed(SharedPrefs.getFloat(
                        "file_user_data", "play_video_speed",
                        !"s0".equals(UserAccountManager.getInstance().getPlaySpeedAb()) ? 1.25f : 1f));
            }

            @Override
            public void onEnterImmersiveMode() {

            }

            @Override
            public void onExitImmersiveMode() {

            }

            @Override
            public void onOverScroll(int i) {

            }
        });
        mShortPlayFragment[0] = tempFragment;

        //  创建参数对象
        Bundle bundle = new Bundle();
        // short_play_id is the only argument, and it is how resumePlayback and
        // refreshFavoriteStatus tell which drama an SDK page holds. It is attached only if the SDK
        // returned a fragment.
        bundle.putLong("short_play_id", shortPlay.id);

        if (tempFragment != null) {
            tempFragment.setArguments(bundle);
        }
        return tempFragment;
    }

    /**
     * Collect button on each SDK page. Its state starts from CollectionDao, onClicked returns the
     * flipped state together with a toast, and setCurrentStatus writes the new state to
     * CollectionDao. It is static so it has no link to an outer instance, and setStatusOf lets
     * refreshFavoriteStatus set its state from outside.
     */
    public static class CollectView extends AppCompatTextView implements PSSDK.IControlStatusView {

        /**
         * Normal shows the collect drawable and Selected shows the collected drawable.
         * getCurrentStatus reports this field to the SDK.
         */
        public PSSDK.ControlStatus currentStatus = PSSDK.ControlStatus.Normal;
        private final Drawable collectDrawable;
        private final Drawable collectedDrawable;

        public CollectView(@NonNull Context context, ShortPlay shortPlay) {
            super(context);
            //  设置居中
            this.setGravity(Gravity.CENTER_HORIZONTAL);
            // Both drawables get explicit 28dp square bounds, because setCompoundDrawables draws
            // with the drawable's own bounds.
            collectDrawable = getResources().getDrawable(R.drawable.collect);
            collectedDrawable = getResources().getDrawable(R.drawable.collected);
            collectDrawable.setBounds(0, 0, com.torlerel.drama.utils.ViewUtils.dp2px(context, 28), com.torlerel.drama.utils.ViewUtils.dp2px(context, 28));
            collectedDrawable.setBounds(0, 0, com.torlerel.drama.utils.ViewUtils.dp2px(context, 28), com.torlerel.drama.utils.ViewUtils.dp2px(context, 28));
            this.setTextColor(Color.parseColor("#CCCCCC"));
            this.setText(context.getString(R.string.add));
            this.setTextSize(11);

            this.setCompoundDrawables(null, collectDrawable, null, null);

            //  设置控件状态
            if (CollectionDao.find(shortPlay.id) == null) {
                setStatus(0);
            } else {
                setStatus(1);
            }
        }

        static void setStatusOf(CollectView collectView, int value) {
            collectView.setStatus(value);
        }

        // 1：已收藏，其他：未收藏
        private void setStatus(int value) {
            // A value of 1 means collected. Any other value, including 0 from a missing
            // CollectionDao entry, means not collected.
            this.currentStatus = value == 1 ? PSSDK.ControlStatus.Selected : PSSDK.ControlStatus.Normal;
            this.setCompoundDrawables(null, this.currentStatus == PSSDK.ControlStatus.Normal ? collectDrawable : collectedDrawable, null, null);
        }

        @Override
        public PSSDK.ControlViewType getControlViewType() {
            return PSSDK.ControlViewType.CUSTOM;
        }

        @Override
        public PSSDK.ControlStatus getCurrentStatus(ShortPlay shortPlay, int i) {
            return currentStatus;
        }

        @Override
        public PSSDK.ControlStatus onClicked(ShortPlay shortPlay, int i, PSSDK.ControlStatus controlStatus) {
            // The toast text is chosen from the state before the change. The return value is the
            // flipped state, and nothing is written to CollectionDao in this method.
            if (currentStatus == PSSDK.ControlStatus.Normal) {
                ToastUtils.show(getContext(), getContext().getResources().getString(R.string.add_succeed), Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(getContext(), getContext().getResources().getString(R.string.cancel_succeed), Toast.LENGTH_SHORT);
            }
            // 返回改变之后的状态,否则视为操作不成功
            return currentStatus == PSSDK.ControlStatus.Normal ? PSSDK.ControlStatus.Selected : PSSDK.ControlStatus.Normal;
        }

        @Override
        public void bindItemData(ShortPlayFragment shortPlayFragment, ShortPlay shortPlay, int i) {

        }

        @Override
        public void setCurrentStatus(ShortPlay shortPlay, int i, PSSDK.ControlStatus controlStatus, PSSDK.StatusExtraInfo extraInfo) {
            // Logs the collection event, shows the matching drawable, then deletes the entry for
            // Normal or saves one for Selected. A saved entry carries the isTest flag from
            // testFlags when that id is present.
            HashMap<String, String> map = new HashMap<>();
            map.put("id", String.valueOf(shortPlay.id));
            EventLogger.trackEvent("u_find_click_collection_btn", map);
            //  记录当前状态
            this.currentStatus = controlStatus;
            this.setCompoundDrawables(null, this.currentStatus == PSSDK.ControlStatus.Normal ? collectDrawable : collectedDrawable, null, null);
            if (this.currentStatus == PSSDK.ControlStatus.Normal) {
                //  移除收藏
                CollectionDao.delete(shortPlay.id);
            } else {
                //  本地添加收藏
                CollectionDao.CollectionItem bean = new CollectionDao.CollectionItem();
                bean.shortPlay = shortPlay;
                Integer flag = testFlags.get(shortPlay.id);
                if (flag != null) {
                    bean.isTest = flag;
                }
                CollectionDao.save(bean);
            }
        }

    }

    /**
     * Full-size overlay from player_overlay. The detail-more text, the seek bar and the speed
     * control are hidden, and tapping the choose-index row logs an event and opens the play screen
     * with 1 as the second argument.
     */
    private class OverlayView extends FrameLayout implements PSSDK.IControlView, DramaPlayActivity.ProgressListener {
        private final TextView chooseIndexTitle;
        private final TextView dramaNameView;
        private final TextView dramaDescView;
        private final SeekBar progressBar;

        public OverlayView(Context context, ShortPlay shortPlay) {
            super(context);
            View.inflate(context, R.layout.player_overlay, this);
            this.chooseIndexTitle = this.findViewById(R.id.tv_overlay_choose_index_title2);
            // The drama is captured when the view is built, so the click always opens the drama
            // this view was made for.
            this.findViewById(R.id.ll_choose_index).setOnClickListener((view) -> {
                onChooseIndexClick(shortPlay, view);
            });
            this.dramaNameView = this.findViewById(R.id.tv_overlay_drama_name);
            this.dramaDescView = this.findViewById(R.id.tv_overlay_drama_desc);
            TextView tv_detail_more = findViewById(R.id.tv_detail_more);
            tv_detail_more.setVisibility(GONE);
            this.progressBar = this.findViewById(R.id.sb_overlay);
            this.progressBar.setVisibility(GONE);
            View speedView = this.findViewById(R.id.tv_speed);
            speedView.setVisibility(GONE);
        }

        private void onChooseIndexClick(ShortPlay shortPlay, View v) {
            if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(v.getId())) return;
            HashMap<String, String> map = new HashMap<>();
            map.put("id", String.valueOf(shortPlay.id));
            EventLogger.trackEvent("u_find_click_choice_skits", map);
            //  跳转至短剧详情
            hideWithdrawTip();
            PlayNavigator.startShortPlayAt(hostContext, shortPlay, 1, null, "find", 1, playTime);
        }

        @Override
        public PSSDK.ControlViewType getControlViewType() {
            return PSSDK.ControlViewType.CUSTOM;
        }

        @Override
        public void bindItemData(ShortPlayFragment shortPlayFragment, ShortPlay shortPlay, int i) {
            // Fills the episode total, title and description for the item the SDK binds.
            episode.EpisodeFormatter.showTotal(shortPlay.total, this.chooseIndexTitle);
            this.dramaNameView.setText(shortPlay.title);
            this.dramaDescView.setText(shortPlay.desc);
        }

        @Override
        public void onProgress(int playTime, int total) {
            // setMax runs only when the total changes. The progress is then set to the reported
            // time.
            if (this.progressBar.getMax() != total) {
                this.progressBar.setMax(total);
            }
            this.progressBar.setProgress(playTime);
        }
    }

    /**
     * Image control that opens the play screen with source "find_resolution". It returns a null
     * status and ignores binding and status updates.
     */
    public class ResolutionView extends AppCompatImageView implements PSSDK.IControlStatusView {
        private Context ownerContext;

        public ResolutionView(Context context) {
            super(context);
            ownerContext = context;
            setImageResource(R.drawable.temp_hd);
        }

        @Override
        public PSSDK.ControlViewType getControlViewType() {
            return PSSDK.ControlViewType.CUSTOM;
        }

        @Override
        public PSSDK.ControlStatus getCurrentStatus(ShortPlay shortPlay, int i) {
            return null;
        }

        @Override
        public PSSDK.ControlStatus onClicked(ShortPlay shortPlay, int i, PSSDK.ControlStatus controlStatus) {
            hideWithdrawTip();
            PlayNavigator.startShortPlayAt(ownerContext, shortPlay, 0, null, "find_resolution", 1, playTime);
            return null;
        }

        @Override
        public void bindItemData(ShortPlayFragment shortPlayFragment, ShortPlay shortPlay, int i) {

        }

        @Override
        public void setCurrentStatus(ShortPlay shortPlay, int i, PSSDK.ControlStatus controlStatus, PSSDK.StatusExtraInfo statusExtraInfo) {

        }
    }

    /**
     * More button with a 28dp icon above its text. A tap hides the tip and opens the play screen
     * with 3 as the second argument and source "find_more". It returns a null status.
     */
    public class MoreView extends androidx.appcompat.widget.AppCompatTextView implements PSSDK.IControlStatusView {

        public MoreView(@NonNull Context context) {
            super(context);
            //  设置居中
            this.setGravity(Gravity.CENTER_HORIZONTAL);
            Drawable morePopup = getResources().getDrawable(R.drawable.icon_more_popup);
            morePopup.setBounds(0, 0, com.torlerel.drama.utils.ViewUtils.dp2px(context, 28), com.torlerel.drama.utils.ViewUtils.dp2px(context, 28));
            this.setCompoundDrawables(null, morePopup, null, null);
            this.setTextColor(Color.parseColor("#CCCCCC"));
            this.setText(context.getString(R.string.more_tyte));
            this.setTextSize(11);
        }

        @Override
        public PSSDK.ControlViewType getControlViewType() {
            return PSSDK.ControlViewType.CUSTOM;
        }

        @Override
        public PSSDK.ControlStatus getCurrentStatus(ShortPlay shortPlay, int i) {
            return null;
        }

        @Override
        public PSSDK.ControlStatus onClicked(ShortPlay shortPlay, int i, PSSDK.ControlStatus controlStatus) {
            hideWithdrawTip();
            //  跳转至短剧详情
            PlayNavigator.startShortPlayAt(hostContext, shortPlay, 3, null, "find_more", 1, playTime);
            return null;
        }

        @Override
        public void bindItemData(ShortPlayFragment shortPlayFragment, ShortPlay shortPlay, int i) {

        }

        @Override
        public void setCurrentStatus(ShortPlay shortPlay, int i, PSSDK.ControlStatus controlStatus, PSSDK.StatusExtraInfo statusExtraInfo) {

        }
    }

    /**
     * Image control that opens the play screen with source "find_choice". It returns a null status
     * like the other custom controls.
     */
    public class EpisodeView extends androidx.appcompat.widget.AppCompatImageView implements PSSDK.IControlStatusView {


        public EpisodeView(@NonNull Context context) {
            super(context);
            setImageResource(R.drawable.temp_episode);
        }

        @Override
        public PSSDK.ControlViewType getControlViewType() {
            return PSSDK.ControlViewType.CUSTOM;
        }

        @Override
        public PSSDK.ControlStatus getCurrentStatus(ShortPlay shortPlay, int i) {
            return null;
        }

        @Override
        public PSSDK.ControlStatus onClicked(ShortPlay shortPlay, int i, PSSDK.ControlStatus controlStatus) {
            hideWithdrawTip();
            //  跳转至短剧详情
            PlayNavigator.startShortPlayAt(hostContext, shortPlay, 0, null, "find_choice", 1, playTime);
            return null;
        }

        @Override
        public void bindItemData(ShortPlayFragment shortPlayFragment, ShortPlay shortPlay, int i) {

        }

        @Override
        public void setCurrentStatus(ShortPlay shortPlay, int i, PSSDK.ControlStatus controlStatus, PSSDK.StatusExtraInfo statusExtraInfo) {

        }
    }


    /**
     * Full-size end overlay from player_end_view. Its cover starts hidden, and a tap on the cover
     * hides it and opens the play screen. The earn text inserts SkitUtils.formatEarn of the
     * episode total, colored through Html.fromHtml.
     */
    private class EndView extends FrameLayout implements PSSDK.IControlView, DramaPlayActivity.ProgressListener {
        private final View coverView;

        public EndView(Context context, ShortPlay shortPlay) {
            super(context);
            View.inflate(context, R.layout.player_end_view, this);
            this.coverView = this.findViewById(R.id.cover_rl);
            coverView.setVisibility(View.GONE);
            this.coverView.setOnClickListener((view) -> {
                onCoverClick(shortPlay, view);
            });
            TextView earnView = this.findViewById(R.id.earn_tv);
            earnView.setText(Html.fromHtml(hostContext.getResources().getString(R.string.money_tag, "<font color = #0D9C17>" + SkitUtils.formatEarn(shortPlay.total) + "</font>")));
        }

        private void onCoverClick(ShortPlay shortPlay, View v) {
            // Fast repeat taps are ignored. Otherwise the cover is hidden before navigating, so it
            // is gone when the user returns.
            if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(v.getId())) return;
            coverView.setVisibility(View.GONE);
            hideWithdrawTip();
            PlayNavigator.startShortPlayAt(hostContext, shortPlay, 0, null, "find", 1, playTime);
        }

        @Override
        public PSSDK.ControlViewType getControlViewType() {
            return PSSDK.ControlViewType.CUSTOM;
        }

        @Override
        public void bindItemData(ShortPlayFragment shortPlayFragment, ShortPlay shortPlay, int i) {

        }

        @Override
        public void onProgress(int playTime, int total) {
        }
    }

    /**
     * Fallback click target for inserted pages. A null view skips the fast-click check, and the
     * pager smooth-scrolls forward one page unless it is already on the last page.
     */
    private void goToNextPage(View view) {
        if (view != null && com.Free.Drama.common.Utils.ClickUtils.isFastClick(view.getId()))
            return;
        try {
            if (binding.vpShortplayFeed.getAdapter() != null) {
                int currentItem = binding.vpShortplayFeed.getCurrentItem();
                if (currentItem < binding.vpShortplayFeed.getAdapter().getItemCount() - 1) {
                    binding.vpShortplayFeed.setCurrentItem(currentItem + 1, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early when the tip is already gone, so the shown-key pref is written only when a
     * visible tip is actually hidden.
     */
    private void hideWithdrawTip() {
        if (binding == null) return;
        if (binding.discoverWithdrawTipRl.getVisibility() == View.GONE) return;
        binding.discoverWithdrawTipRl.setVisibility(View.GONE);
        GuideAnimations.hideGone(binding.discoverWithdrawTipHandIv);
        //  标记
        SharedPrefs.putBoolean("file_user_data",
                WITHDRAW_TIP_SHOWN_KEY, true);
    }

    private void onPlayButtonClick(View view) {
        binding.roundView.startRound();
    }

    private void onPauseButtonClick(View view) {
        binding.roundView.pauseRound();
    }

    /**
     * Adapter backed by its own list of pre-built fragments. createFragment hands back the stored
     * instance, and each item id is that fragment's hashCode, so an inserted page keeps its id
     * while the pages after it shift.
     */
    private static class DiscoverPagerAdapter extends FragmentStateAdapter {
        private final List<Fragment> items = new ArrayList<>();

        public DiscoverPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        public Fragment getFragment(int index) {
            // Out-of-range indexes, including -1, return null instead of throwing, which the
            // instanceof checks above depend on.
            if (index < 0 || index >= items.size()) return null;
            return items.get(index);
        }

        public void addFragments(List<Fragment> fragments) {
            // Notifies the range from the old size. With 10 items and 5 new ones, positions 10 to
            // 14 are reported as inserted.
            int start = items.size();
            int countValue = fragments.size();
            items.addAll(fragments);
            notifyItemRangeInserted(start, countValue);
        }

        public void insertFragment(int position, Fragment fragment) {
            // ArrayList.add allows any position from 0 to size. The caller only passes
            // nextPosition values up to itemCount.
            items.add(position, fragment);
            notifyItemInserted(position);
        }

        /**
         * AndroidX requires containsItem to be overridden together with getItemId. This one scans
         * the list linearly for a fragment whose hashCode equals the id.
         */
        @Override
        public boolean containsItem(long itemId) {
            for (Fragment fragment : items) {
                if (fragment.hashCode() == itemId) return true;
            }
            return false;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return items.get(position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).hashCode();
        }
    }

    private Fragment getCurrentFragment() {
        if (this.binding != null && this.pagerAdapter != null) {
            // Uses the pager's current item, not currentPosition, so it is correct even before
            // onPageSelected has run. It is null before the view and the adapter exist.
            return this.pagerAdapter.getFragment(this.binding.vpShortplayFeed.getCurrentItem());
        }
        return null;
    }

    private Fragment createNextFragment() {
        // Each inserted page gets the next counter value as its id string. The fallback click
        // moves the pager one page forward.
        com.torlerel.drama.page_ui.discover.DiscoverShortPlayFragment adFragment = com.torlerel.drama.page_ui.discover.DiscoverShortPlayFragment.newInstance(String.valueOf(idCounter.incrementAndGet()));
        adFragment.setFallbackClickListener(this::goToNextPage);
        return adFragment;
    }

    @Override
    public void onPlaybackProgress(int time) {
        // Progress from a DiscoverVideoFragment goes into the same shared playTime as SDK
        // progress.
        playTime = time;
    }

    @Override
    public void onPlaybackStart() {
        // Same rule as the SDK play-state callback: the first start after onResume resumes the
        // timer, and later starts restart it.
        if (pendingResume) {
            pendingResume = false;
            binding.roundView.resumeRound();
        } else {
            binding.roundView.startRound();
        }
    }

    @Override
    public void onPlaybackPause() {
        binding.roundView.pauseRound();
    }

    @Override
    protected String getPageName() {
        return "p_discover";
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides and pauses the timer. Only a DiscoverVideoFragment is paused directly here.
        binding.roundView.setVideoVisible(false);

        binding.roundView.pauseRound();

        Fragment fragment = getCurrentFragment();
        if (fragment instanceof com.torlerel.drama.page_ui.discover.DiscoverVideoFragment) {
            ((com.torlerel.drama.page_ui.discover.DiscoverVideoFragment) fragment).pauseFragment();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Arms pendingResume before any page resumes, so the first play-start callback resumes the
        // timer rather than restarting it.
        pendingResume = true;
        binding.roundView.setVideoVisible(isVisible());

        binding.roundView.refreshProgressView();

        Fragment fragment = getCurrentFragment();
        if (fragment instanceof com.torlerel.drama.page_ui.discover.DiscoverVideoFragment) {
            ((com.torlerel.drama.page_ui.discover.DiscoverVideoFragment) fragment).resumeFragment();
        }

        // Seeks SDK pages to saved history, then refreshes the collect icon in case it changed on
        // another screen.
        resumePlayback();

        refreshFavoriteStatus();

        // When the guide switch is not "s0" and a nonzero guide id was stored, the coin-icon flag
        // is set, the id is reset to 0 so the guide runs once, and the coin guide is shown. On
        // success it taps the current page and starts the timer. The return skips guide1 and the
        // cash reward pop for this resume.
        if (!"s0".equals(UserAccountManager.getInstance().getGuideSwitch())) {
            int guideId = SharedPrefs.getInt("file_user_data",
                    "show_guide_with_now_id", 0);
            if (binding != null && guideId != 0) {
                //  标记首页金币状态显示
                SharedPrefs.putBoolean("file_user_data",
                        "is_show_coin_icon", true);
                //  重置标记
                SharedPrefs.putInt("file_user_data",
                        "show_guide_with_now_id", 0);
                //  展示引导弹窗
                GuideUtils.showCoinWithGuide(getActivity(), new SimpleCallBack() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(Object data) {
                        clickCurrentDrama();
                        binding.roundView.startRound();
                    }
                });
                return;
            }
        }

        // 展示引导页
        if (binding != null && hostContext != null && com.Free.Drama.utils.GuideUtils.shouldShowGuide()) {
            // guide1 is shown 100 ms later, posted on the root view.
            binding.getRoot().postDelayed(() -> showGuideIfNeeded(), 100);
        }

        if (binding != null && hostContext != null) {
            CashRewardUtils.showCashRewardPop(hostContext, binding.rewardCashToast, binding.rlGoldAnim, binding.titleView.binding);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run first: applyFindData, reached through the response of loadDramaData, appends to
        // pagerAdapter.
        setupPager();

        loadDramaData();
    }

    /**
     * Turns one response into pages. A null or empty result sets canLoadMore to false and releases
     * the loading flag without touching the adapter.
     */
    private void applyFindData(FindData data) {
        if (data == null || data.getData() == null || data.getData().getResData() == null || data.getData().getResData().isEmpty()) {
            canLoadMore = false;
            isLoading = false;
            return;
        }
        Integer totalPage = data.getData().getTotalPage();
        // A null totalPage keeps loading until a response comes back empty. With totalPage 3, the
        // response for pageIndex 3 (server page 2) gives 2 < 3, so loading continues; after
        // pageIndex 4 (server page 3) it gives 3 < 3, so loading stops.
        canLoadMore = totalPage == null || (pageIndex - 1 < totalPage);
        fragments.clear();

        PSSDK.DetailPageConfig.Builder builder = new PSSDK.DetailPageConfig.Builder();
        // One builder configures every SDK page in this batch. createDetailFragment then sets the
        // start index and second for each page.
        builder.hideLeftTopCloseAndTitle(true, null)
                .displayBottomExtraView(false)
                .displayProgressBar(false)
                .displayTextVisibility(2, false)
                .displayTextVisibility(3, false)
                .setVideoDisplayMode(2)
                .playSingleItem(true);
        // On the first page only, and unless the carry-on AB is "s0", a history page is added to
        // the batch ahead of the feed items.
        loadInitialDrama(builder, null);
        for (VideoPlayData playData : data.getData().getResData()) {
            if (playData == null) continue;
            // Records isTest only when both the id and the flag are present.
            if (playData.getTvId() != null && playData.getIsTest() != null) {
                testFlags.put(playData.getTvId().longValue(), playData.getIsTest());
            }
            // SDK-source items become ShortPlayFragment pages starting at episode 1, second 0.
            // Every other item becomes a DiscoverVideoFragment that reports playback back to this
            // fragment.
            if (playData.isPangleSource()) {
                ShortPlay shortPlay = SkitUtils.toVideoShortPlay(playData);
                ShortPlayFragment iFragment = createDetailFragment(shortPlay, builder, 1, 0);
                if (iFragment != null) {
                    fragments.add(iFragment);
                }
            } else {
                com.torlerel.drama.page_ui.discover.DiscoverVideoFragment mFragment = com.torlerel.drama.page_ui.discover.DiscoverVideoFragment.newInstance(playData);
                mFragment.setPlaybackListener(this);
                fragments.add(mFragment);
            }
        }

        LogUtils.log(TAG, "setData: insert new items " + fragments.size());

        // Adds the batch after the existing pages and then releases the loading flag, so the next
        // near-end swipe can request the following page.
        pagerAdapter.addFragments(fragments);
        isLoading = false;
    }

    private void loadInitialDrama(PSSDK.DetailPageConfig.Builder builder, SimpleCallBack callBack) {
        // Only the first page, and only when the carry-on AB is not "s0", gets a history page. In
        // all other cases the callback, if any, is told success right away.
        if ("s0".equals(UserAccountManager.getInstance().getCarryOnAb()) || pageIndex > 1) {
            if (callBack != null) {
                callBack.onSuccess(true);
            }
            return;
        }

        // The latest history entry opens at its saved episode and second. Without one, the first
        // entry of the recent list opens at episode 1, and an empty recent list adds nothing.
        HistoryDao.HistoryItem bean = HistoryDao.getLatest();
        if (bean != null && bean.shortPlay != null) {
            ShortPlayFragment initialFragment = createDetailFragment(bean.shortPlay, builder, bean.videoIndex, bean.seconds);
            if (initialFragment != null) {
                fragments.add(initialFragment);
            }
            if (callBack != null) {
                callBack.onSuccess(true);
            }
        } else {
            onDramaListLoaded(callBack, builder, HistoryDao.getRecent().isEmpty() ? null : HistoryDao.getRecent());
        }
    }

    /**
     * Only one request at a time. A call made while one is in flight is logged and dropped, with
     * no retry.
     */
    private void loadDramaData() {
        if (isLoading) {
            LogUtils.logInfo(TAG, "loadDramaData skipped, already loading. cIndex:" + pageIndex);
            return;
        }

        isLoading = true;
        LogUtils.logInfo(TAG, "cIndex:" + pageIndex + ";isLoading:" + isLoading + ";isCanLoadMore:" + canLoadMore);

        HashMap<String, Object> paramMap = new HashMap<>();
        // Sends the zero-based page inside business_data as JSON: pageIndex 1 sends {"page":0}.
        paramMap.put("page", Math.max(pageIndex - 1, 0));
        String postBody = new Gson().toJson(paramMap);
        PostRequest postRequest = (PostRequest) RetrofitHttpManager.post(com.Free.Drama.giutil.ApiConfig.discoverUrl)
                .params("business_data", postBody);
        postRequest.execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                // An HTTP error, a code other than 1 and a parse failure each release the loading
                // flag and roll pageIndex back, never below 1, so the same page is requested again
                // next time.
                isLoading = false;
                if (pageIndex > 1) pageIndex--;
                LogUtils.log(TAG, "loadDramaData onError= " + e.getMessage());
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        FindData findData = GsonUtils.getGson().fromJson(data, FindData.class);
                        // Only a code of 1 is parsed into FindData. The adapter is then updated on
                        // the main looper.
                        mainHandler.post(() -> onDataParsed(findData));
                    } else {
                        isLoading = false;
                        if (pageIndex > 1) pageIndex--;
                    }
                } catch (Exception e) {
                    isLoading = false;
                    if (pageIndex > 1) pageIndex--;
                    LogUtils.log(TAG, "loadDramaData parse error = " + e);
                }
            }

            private void onDataParsed(FindData findData) {
                applyFindData(findData);
            }
        });

        // The feed ad preload starts as soon as the request is sent, whatever its result, unless
        // the ad AB value is "s0".
        if (!"s0".equals(UserAccountManager.getInstance().getDiscoverAdAb())) {
            FeedAdLoader.getInstance().preload();
        }
    }

    /**
     * A null list only reports success through the callback. Otherwise the first entry, cast to
     * HistoryItem, becomes a page starting at episode 1, second 0.
     */
    private void onDramaListLoaded(SimpleCallBack callBack, PSSDK.DetailPageConfig.Builder builder, List dramaList) {
        if (dramaList == null) {
            if (callBack != null) {
                callBack.onSuccess(true);
            }
            return;
        }

        ShortPlay dramaInfo = ((HistoryDao.HistoryItem) dramaList.get(0)).shortPlay;
        ShortPlayFragment mainFragment = createDetailFragment(dramaInfo, builder, 1, 0);
        if (mainFragment != null) {
            fragments.add(mainFragment);
        }
        if (callBack != null) {
            callBack.onSuccess(true);
        }
    }

    private void showGuideIfNeeded() {
        // Shows guide1 with no callback, so nothing is tapped afterwards.
        GuideUtils.showGuide1(getActivity(), null);
    }

    private void showWithdrawTip() {
        if (binding == null) return;

        // 检查是否已经展示过提示
        boolean hasShownTip = SharedPrefs.getBoolean("file_user_data",
                WITHDRAW_TIP_SHOWN_KEY, false);
        //  已经展示过
        if (hasShownTip) return;
        // Makes the tip visible and starts the breathing animation on the hand icon.
        // hideWithdrawTip undoes both and marks the tip as shown.
        binding.discoverWithdrawTipRl.setVisibility(View.VISIBLE);
        GuideAnimations.playBreathe(binding.discoverWithdrawTipHandIv, false);
    }

    /** 预加载下一部剧 */
    private void preloadFragment(int position) {
        Fragment preloadFragment = pagerAdapter.getFragment(position);
        if (preloadFragment instanceof ShortPlayFragment) {
            ((ShortPlayFragment) preloadFragment).preLoadVideo(new PSSDK.ActionResultListener() {
                @Override
                public void onFail(PSSDK.ErrorInfo errorInfo) {
                    LogUtils.log(TAG, "onSuccess: 预加载失败");
                }

                @Override
                public void onSuccess() {
                    LogUtils.log(TAG, "onSuccess: 预加载成功");
                }
            });
        } else if (preloadFragment instanceof com.torlerel.drama.page_ui.discover.DiscoverVideoFragment) {
            ((com.torlerel.drama.page_ui.discover.DiscoverVideoFragment) preloadFragment).preloadVideo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Can be called before the view exists, hence the null check. Otherwise the timer's
        // visibility follows the hint.
        if (binding != null) binding.roundView.setVideoVisible(isVisibleToUser);
    }
}
