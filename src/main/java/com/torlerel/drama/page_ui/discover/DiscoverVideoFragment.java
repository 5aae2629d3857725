/*
 * Shows one drama from the discover feed as a pager page: title, description, episode total,
 * poster, a player set up on the episode URL, and a collect toggle backed by CollectionDao. The
 * owner drives two flags, pageActive through resumeFragment and pauseFragment and tabVisible
 * through showTab and hideTab. The page joins VideoEventDispatcher only when both flags are true,
 * and playback starts 150 ms after a resume or show. Clicks, player taps and playback completion
 * all hand off to PlayNavigator, and start, pause and progress events are relayed to an optional
 * PlaybackListener.
 */
package com.torlerel.drama.page_ui.discover;

import databinding.ItemViewPagerFindBinding;
import dao.CollectionDao;
import com.Free.Drama.page_ui.home.util.SkitUtils;
import episode.EpisodeFormatter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.jzvd.JZDataSource;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.ToastUtils;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.giutil.ImageLoaderUtil;
import com.torlerel.drama.common.Utils.VideoEventDispatcher;
import com.torlerel.drama.utils.VideoPreloader;
import com.torlerel.drama.utils.PlayNavigator;
import com.torlerel.drama.video.VideoPlayerFind;
import com.torlerel.drama.video.entity.VideoPlayData;
import com.torlerel.drama.video.util.JZIjkMediaPlayer;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class DiscoverVideoFragment extends Fragment implements VideoEventDispatcher.VideoListener {

    private static final String VIDEO_DATA_KEY = "video_data";
    private ItemViewPagerFindBinding binding;
    private VideoPlayData videoData;
    private boolean pageActive;
    private boolean tabVisible;
    private boolean listenerRegistered;
    private Context context;
    private PlaybackListener playbackListener;
    /**
     * A single shared Runnable instance, so stopVideoPlayback can cancel a start that
     * scheduleStart posted but has not yet run.
     */
    private final Runnable startRunnable = this::startVideoDelayed;

    /**
     * Set by the owner through setPlaybackListener; progress reaches it in whole seconds.
     */
    public interface PlaybackListener {
        void onPlaybackStart();
        void onPlaybackPause();
        void onPlaybackProgress(int positionSeconds);
    }

    private void onRetryClick(View view) {
        // Fast clicks are filtered per view id here, and playFromAction applies its own fast-click
        // check afterwards.
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }
        binding.coverRl.setVisibility(View.GONE);
        playFromAction(0);
    }

    private void unregisterListener() {
        if (!listenerRegistered) {
            return;
        }
        VideoEventDispatcher.getInstance().removeListener(this);
        listenerRegistered = false;
    }

    /**
     * Called only at the end of bindVideoData, so a page with no play URL gets no click handlers.
     */
    private void bindClicks() {
        binding.collectionLl.setOnClickListener(this::onCollectClick);
        binding.llChooseIndex.setOnClickListener(this::onActionOneClick);
        binding.continueCardView.setOnClickListener(this::onActionThreeClick);
        binding.coverRl.setOnClickListener(this::onRetryClick);
    }

    private void playFromAction(int action) {
        if (videoData == null || context == null) {
            return;
        }
        if (ClickUtils.isFastClick()) {
            return;
        }

        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put("id", String.valueOf(videoData.getTvId()));
        EventLogger.trackEvent("u_find_click_choice_skits", eventParams);

        VideoPlayData data = videoData;
        // The player position in seconds goes to PlayNavigator along with the action: 0 for retry
        // and player taps, 1 for the episode chooser and 3 for the continue card, always with
        // source "find" and mode 1.
        int position = currentPositionSeconds();
        PlayNavigator.startVideoPlayData(context, data, action, null, "find", 1, position);
    }

    private void registerIfReady() {
        // listenerRegistered keeps the page from being added to the dispatcher twice.
        if (listenerRegistered) {
            return;
        }
        if (tabVisible && pageActive) {
            VideoEventDispatcher.getInstance().addListener(this);
            listenerRegistered = true;
        }
    }

    private void onActionOneClick(View view) {
        playFromAction(1);
    }

    private void onCollectClick(View view) {
        if (videoData == null || context == null) {
            return;
        }
        // The collected state is read from the DAO on every tap, so each tap flips it: a stored
        // item is deleted and a missing one is saved.
        boolean collected = CollectionDao.find(videoData.getTvId()) != null;
        boolean shouldCollect = !collected;

        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put("id", String.valueOf(videoData.getTvId()));
        EventLogger.trackEvent("u_find_click_collection_btn", eventParams);

        if (!shouldCollect) {
            EventLogger.trackEvent("u_drama_click_un_collection_btn", null);
            CollectionDao.delete(videoData.getTvId());
            String message = context.getResources().getString(R.string.cancel_succeed);
            ToastUtils.show(context, message, 0);
        } else {
            EventLogger.trackEvent("u_drama_click_add_collection_btn", null);
            CollectionDao.CollectionItem collectBean = new CollectionDao.CollectionItem();
            collectBean.shortPlay = SkitUtils.toVideoShortPlay(videoData);
            // isTest is copied only when non-null; otherwise the item keeps its own default.
            if (videoData.getIsTest() != null) {
                collectBean.isTest = videoData.getIsTest();
            }
            collectBean.skitId = videoData.getSkitId();
            CollectionDao.save(collectBean);
            String message = context.getResources().getString(R.string.add_succeed);
            ToastUtils.show(context, message, 0);
        }

        updateCollectIcon();
    }

    private void bindVideoData() {
        if (binding == null || videoData == null || context == null) {
            return;
        }
        binding.tvOverlayDramaName.setText(videoData.getTitle());
        binding.tvOverlayDramaDesc.setText(videoData.getDesc());
        EpisodeFormatter.showTotal(videoData.getTotal(), binding.tvOverlayChooseIndexTitle);
        JZIjkMediaPlayer.setType(1);
        ImageLoaderUtil.loadSimple(binding.videoLayout.posterImageView, videoData.getCoverImage());
        binding.coverRl.setVisibility(View.GONE);
        String url = playUrl();
        // With no URL the method stops after the text and poster, so the collect icon is not
        // refreshed and no clicks are bound.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        LinkedHashMap<String, String> dataSources = new LinkedHashMap<>();
        dataSources.put("高清", url);
        JZDataSource jzDataSource = new JZDataSource(dataSources, "");
        jzDataSource.looping = false;
        binding.videoLayout.setUp(jzDataSource, 0, JZIjkMediaPlayer.class);
        updateCollectIcon();
        bindClicks();
    }

    private int currentPositionSeconds() {
        if (binding == null) {
            return 0;
        }
        // Milliseconds are truncated to whole seconds, so 12345 ms gives 12.
        long position = binding.videoLayout.getCurrentPositionWhenPlaying();
        return (int) (position / 1000L);
    }

    private String playUrl() {
        if (videoData == null) {
            return null;
        }
        String url = videoData.getUrlPrefix();
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // Every "%%" in the prefix becomes "1", so "v/%%/a.mp4" turns into "v/1/a.mp4"; an empty
        // or null prefix is returned unchanged.
        if (url.contains("%%")) {
            return url.replace("%%", "1");
        }
        return url;
    }

    private void onActionThreeClick(View view) {
        playFromAction(3);
    }

    public static DiscoverVideoFragment newInstance(VideoPlayData videoPlayData) {
        DiscoverVideoFragment fragment = new DiscoverVideoFragment();
        Bundle args = new Bundle();
        args.putSerializable(VIDEO_DATA_KEY, videoPlayData);
        fragment.setArguments(args);
        return fragment;
    }

    private void startVideoDelayed() {
        if (binding == null) {
            return;
        }
        binding.videoLayout.startVideo();
    }

    private void stopVideoPlayback() {
        if (binding == null) {
            return;
        }
        // Cancels a start still waiting from scheduleStart before touching the player.
        binding.getRoot().removeCallbacks(startRunnable);
        // autoPlay is a static flag on the player class and is shared by every page; stopping sets
        // it back to true, and scheduleStart clears it.
        VideoPlayerFind.autoPlay = true;
        if (binding.videoLayout instanceof VideoPlayerFind) {
            VideoPlayerFind playerFind = (VideoPlayerFind) binding.videoLayout;
            boolean playing = playerFind.isVideoPlaying();
            // The start button toggles, so it is clicked only while the video is playing;
            // otherwise the click would start a stopped video.
            if (playing) {
                playerFind.startButton.performClick();
            }
        }
    }

    private void scheduleStart() {
        if (binding == null) {
            return;
        }
        VideoPlayerFind.autoPlay = false;
        // Posted on the root view's queue; a later stop, pause or hide removes it through
        // stopVideoPlayback before it runs.
        binding.getRoot().postDelayed(startRunnable, 150L);
    }

    public void updateCollectIcon() {
        if (binding == null || videoData == null) {
            return;
        }
        boolean collected = CollectionDao.find(videoData.getTvId()) != null;
        if (collected) {
            binding.collectionIv.setImageResource(R.drawable.collected);
        } else {
            binding.collectionIv.setImageResource(R.drawable.collect);
        }
    }

    public void preloadVideo() {
        // videoData is set only in onViewCreated, so before the view exists this finds no URL and
        // preloads nothing.
        String url = playUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        VideoPreloader.getInstance().preload(url);
    }

    public void pauseFragment() {
        // pauseFragment and hideTab each clear only their own flag, so either one alone detaches
        // the page and stops playback.
        pageActive = false;
        unregisterListener();
        stopVideoPlayback();
    }

    public void setPlaybackListener(PlaybackListener listener) {
        this.playbackListener = listener;
    }

    public void resumeFragment() {
        pageActive = true;
        registerIfReady();
        scheduleStart();
    }

    public void clickPlay() {
        if (binding == null) {
            return;
        }
        binding.videoLayout.startButton.performClick();
    }

    public void hideTab() {
        tabVisible = false;
        unregisterListener();
        stopVideoPlayback();
    }

    public void showTab() {
        tabVisible = true;
        registerIfReady();
        // The start waits for pageActive, so a tab shown over an inactive page stays stopped.
        if (pageActive) {
            scheduleStart();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ItemViewPagerFindBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregistering comes before dropping the binding, so dispatcher callbacks stop reaching a
        // page that has no views.
        unregisterListener();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onVideoClick() {
        playFromAction(0);
    }

    @Override
    public void onVideoStart() {
        if (playbackListener != null) {
            playbackListener.onPlaybackStart();
        }
    }

    @Override
    public void onVideoPause() {
        if (playbackListener != null) {
            playbackListener.onPlaybackPause();
        }
    }

    @Override
    public void onVideoCompleted() {
        if (videoData == null || context == null) {
            return;
        }
        // Completion opens playback at action 0 and position 0 with mode 2, unlike the mode 1 that
        // clicks use.
        PlayNavigator.startVideoPlayData(context, videoData, 0, null, "find", 2, 0);
    }

    @Override
    public void onVideoProgress(int level, long current, long total) {
        if (playbackListener != null) {
            // current is in milliseconds and is cut to whole seconds for the listener.
            playbackListener.onPlaybackProgress((int) (current / 1000L));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Arguments are read here rather than at creation, so videoData stays null until the
            // view exists.
            videoData = (VideoPlayData) args.getSerializable(VIDEO_DATA_KEY);
        }
        // Binding follows the read because bindVideoData returns early while videoData is null.
        bindVideoData();
    }
}
