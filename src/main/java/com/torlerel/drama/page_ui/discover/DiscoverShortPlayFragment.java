/*
 * Fills the page with a preloaded feed ad and uses a 500 ms poll on the main-thread handler to
 * call a caller-supplied fallback listener once the configured times pass. onViewCreated reads the
 * two timings and tries to show the ad, and this must happen before onResume reads
 * showFallbackOnResume. If no ad was shown, onResume fires the fallback at once instead of
 * starting the timer. onPause stops the poll and the next onResume restarts it with a fresh start
 * time, while every playback override of the base fragment does nothing.
 */
package com.torlerel.drama.page_ui.discover;

import databinding.FragmentDiscoverGgBinding;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.common.Utils.FeedAdLoader;
import com.Free.Drama.page_ui.home.util.SkitUtils;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlayFragment;
import com.ss.ttvideoengine.Resolution;

/**
 * All playback overrides of ShortPlayFragment are empty. This page (the discover feed's ad page)
 * shows the preloaded feed ad and runs a poll timer that hands off to the fallback click listener.
 */
public class DiscoverShortPlayFragment extends ShortPlayFragment {

    private Handler handler = new Handler();
    private Runnable scrollCheckRunnable;
    /**
     * Both timings are static, so values read by one instance stay in place for every later
     * instance; these initial values hold only until readTimings first runs.
     */
    private static long expressTimeMillis = 30000;
    private static long adShowTimeMillis = 2000;
    /**
     * Set in showEmptyPlaceholder from the ad loader's result and read only by onResume.
     */
    private boolean showFallbackOnResume = false;
    private boolean videoPlaying = false;
    /**
     * Nothing in this class clears it once it is true, so later polls in this instance skip both
     * branches and stop reposting.
     */
    private boolean adShown = false;
    private boolean timerRunning = false;
    private long scrollStartMillis = 0;
    private boolean firstPause = true;
    private View.OnClickListener fallbackClickListener;
    private FragmentDiscoverGgBinding binding;

    private void showEmptyPlaceholder() {
        // The preloaded feed ad fills the page; with none ready the page moves on when it comes up.
        showFallbackOnResume = !FeedAdLoader.getInstance().show(getActivity(), binding.bottomFrameLayout);
    }

    /**
     * The listener is always called with a null View, so it must not depend on its argument.
     */
    public void setFallbackClickListener(View.OnClickListener listener) {
        fallbackClickListener = listener;
    }

    protected void triggerFallbackClick() {
        if (fallbackClickListener != null) {
            fallbackClickListener.onClick(null);
        }
    }

    private void startTimer() {
        // Keeps a second copy of the runnable from being posted while one is already pending.
        if (timerRunning) return;
        timerRunning = true;
        // The start time is reset on every start, so elapsed time counts from the latest resume,
        // not the first.
        scrollStartMillis = System.currentTimeMillis();
        if (scrollCheckRunnable == null) {
            // Polls every 500 ms and triggers the fallback once the configured times have passed
            scrollCheckRunnable = new Runnable() {
                @Override
                public void run() {
                    long elapsed = System.currentTimeMillis() - scrollStartMillis;
                    // With adShowTimeMillis at 2000 the fourth poll, at about 2000 ms, passes this
                    // test; returning here skips the repost, so polling ends with adShown still
                    // false and timerRunning still true until stopTimer.
                    if (!adShown && elapsed >= adShowTimeMillis && !videoPlaying) {
                        EventLogger.trackEvent("u_video_error_scroll2", null);
                        triggerFallbackClick();
                        return;
                    }
                    // Reached only when the first test fails; with expressTimeMillis at 30000 this
                    // fires around the sixtieth poll.
                    if (!adShown && elapsed >= expressTimeMillis) {
                        adShown = true;
                        triggerFallbackClick();
                    }
                    if (!adShown) {
                        handler.postDelayed(this, 500);
                    }
                }
            };
        }
        handler.postDelayed(scrollCheckRunnable, 500);
    }

    private void stopTimer() {
        if (!timerRunning) return;
        timerRunning = false;
        // Clearing timerRunning lets the next startTimer post again, and removing the callback
        // drops any poll that is still pending.
        handler.removeCallbacks(scrollCheckRunnable);
    }

    public static DiscoverShortPlayFragment newInstance(String contentId) {
        DiscoverShortPlayFragment fragment = new DiscoverShortPlayFragment();
        Bundle args = new Bundle();
        // Stored under content_id in the arguments bundle.
        args.putString("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDiscoverGgBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every pending poll so the runnable does not outlive the view.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
        // Only the first pause of this instance stamps SkitUtils.lastTimestamp; later pauses leave
        // it alone.
        if (firstPause) {
            SkitUtils.lastTimestamp = System.currentTimeMillis();
            firstPause = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // startTimer is skipped on this path, so no poll runs while the fallback takes over the
        // page.
        if (showFallbackOnResume) {
            EventLogger.trackEvent("u_video_error_scroll1", null);
            if (fallbackClickListener != null) {
                fallbackClickListener.onClick(null);
            }
            return;
        }
        startTimer();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readTimings();
        // The ad is tried only when the frame has no children yet.
        if (binding.bottomFrameLayout.getChildCount() == 0) {
            showEmptyPlaceholder();
        }
    }

    private void readTimings() {
        String expressTimeStr = UserAccountManager.getInstance().getParameterValue("discover_express_time");
        // A value that is not a number makes parseDouble throw and aborts onViewCreated; "1.5"
        // becomes 1500 ms.
        double expressTime = Double.parseDouble(expressTimeStr);
        expressTimeMillis = (long) (expressTime * 1000);
        String adShowTimeStr = UserAccountManager.getInstance().getParameterValue("discover_ad_show_time");
        adShowTimeMillis = (long) (Double.parseDouble(adShowTimeStr) * 1000);
        // Zero falls back to 2000 ms. expressTimeMillis has no such fallback, so a 0 there lets
        // the first poll reach the express branch.
        if (adShowTimeMillis == 0) {
            adShowTimeMillis = 2000;
        }
    }

    @Override
    public void setVideoSpeed(float speed) {
    }

    @Override
    public void setCurrentPlayTimeSeconds(int timeSeconds) {
    }

    @Override
    public void startPlayIndexAndTimeSeconds(int index, int timeSeconds) {
    }

    @Override
    public void startPlayIndex(int index) {
    }

    @Override
    public void setBottomExtraViewContent(View view, BottomViewType type) {
    }

    @Override
    public void startPlay() {
    }

    @Override
    public void stopPlay() {
    }

    @Override
    public void pausePlay() {
    }

    @Override
    public void setMuted(boolean muted) {
    }

    @Override
    public void preLoadVideo(PSSDK.ActionResultListener listener) {
    }

    @Override
    public void setResolution(Resolution resolution) {
    }

    @Override
    public void requestStartImmersiveMode() {
    }

    @Override
    public void requestStopImmersiveMode() {
    }
}
