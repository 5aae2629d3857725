// Stand-in for the short-play SDK's play page ShortPlayFragment (com.bytedance.sdk.shortplay.api; not
// served), with only the members the app calls. It decodes nothing: a vertical ViewPager2 holds one
// black page per episode (or only the start episode with playSingleItem), each page carrying the
// app's control views, and a clock on the main looper plays an episode second by second, telling the
// listener what happens. Episodes locked in the catalogue (or blocked by isNeedBlock) wait until the
// app reports them unlocked; what it unlocked stays unlocked for that drama on every later page.
//
// Views: root > content > ViewPager2 > (its RecyclerView) > page > controls, the last child of each
// page, which holds the control views by ControlViewType; a bottom bar under the content holds the
// bottom extra view.
package com.bytedance.sdk.shortplay.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShortPlayFragment extends Fragment {

    public enum BottomViewType { OTHER }

    private enum State { IDLE, BLOCKED, LOADING, PLAYING, PAUSED, COMPLETED, FAILED }

    private static final int PLAY_STATE_PLAYING = 1;
    private static final int PLAY_STATE_PAUSED = 2;
    /**
     * Loading is a fixed 300 ms wait on the main looper here, where the SDK's fragment fetches the
     * episode's stream, so its load time varies and it can fail on the network.
     */
    private static final long LOAD_MILLIS = 300;
    private static final int ERROR_NOT_IN_CATALOGUE = 404;
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;

    ShortPlay shortPlay;
    PSSDK.DetailPageConfig config;
    PSSDK.ShortPlayDetailPageListener listener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private final Runnable loaded = this::onLoaded;
    private final List<Integer> episodes = new ArrayList<>();
    private static final Map<Long, Set<Integer>> UNLOCKED = new HashMap<>();
    private final Set<PageHolder> pages = new HashSet<>();
    private State state = State.IDLE;
    private int index;
    private int seconds;
    private int duration;
    private float speed = 1f;
    private boolean started;
    private boolean pausedByApp;
    private boolean pausedByLifecycle;
    private boolean errorPageShown;
    private boolean immersive;
    private ViewPager2 pager;
    private PageAdapter adapter;
    private FrameLayout bottomBar;
    private View bottomView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        FrameLayout content = new FrameLayout(context);
        root.addView(content, MATCH, MATCH);
        if (shortPlay != null && episodes.isEmpty()) {
            if (config.singleItem) {
                episodes.add(config.startIndex);
            } else {
                for (int i = 1; i <= shortPlay.total; i++) episodes.add(i);
            }
        }
        adapter = new PageAdapter();
        pager = new ViewPager2(context);
        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        pager.setAdapter(adapter);
        int current = started ? index : config != null ? config.startIndex : 1;
        pager.setCurrentItem(Math.max(0, episodes.indexOf(current)), false);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Only a swipe (dragging or settling) selects a page; a relayout that moves the pager does not.
                if (started && pager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE && position < episodes.size() && episodes.get(position) != index) {
                    select(episodes.get(position), 0);
                }
            }
        });
        content.addView(pager, MATCH, MATCH);
        bottomBar = new FrameLayout(context);
        root.addView(bottomBar, new FrameLayout.LayoutParams(MATCH, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (bottomView != null) bottomBar.addView(bottomView);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener == null) return;
        if (!started) {
            started = true;
            select(config.startIndex, config.startSeconds);
        } else if (pausedByLifecycle) {
            pausedByLifecycle = false;
            if (state == State.PAUSED && !pausedByApp) play();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (state == State.PLAYING) {
            pause();
            pausedByLifecycle = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pages.clear();
        pager = null;
        adapter = null;
        bottomBar = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    public void startPlay() {
        pausedByApp = false;
        if (!isResumed()) {
            pausedByLifecycle = true;
        } else if (state == State.PAUSED) {
            play();
        } else if (state == State.COMPLETED || state == State.IDLE && started) {
            seconds = 0;
            load();
        }
    }

    public void pausePlay() {
        pausedByApp = true;
        if (state == State.PLAYING) pause();
    }

    public void stopPlay() {
        handler.removeCallbacks(loaded);
        if (state == State.PLAYING) pause();
        seconds = 0;
        setState(State.IDLE);
    }

    public void startPlayIndex(int index) {
        startPlayIndexAndTimeSeconds(index, 0);
    }

    public void startPlayIndexAndTimeSeconds(int index, int timeSeconds) {
        pausedByApp = false;
        started = true;
        select(index, timeSeconds);
    }

    /** Seeks within the current episode. */
    public void setCurrentPlayTimeSeconds(int timeSeconds) {
        if (state != State.PLAYING && state != State.PAUSED) return;
        seconds = Math.max(0, Math.min(timeSeconds, duration));
        listener.onProgressChange(shortPlay, index, seconds, duration);
    }

    /** The clock runs speed times as fast. */
    public void setVideoSpeed(float speed) {
        this.speed = speed > 0 ? speed : 1f;
        if (state == State.PLAYING) {
            handler.removeCallbacks(tick);
            scheduleTick();
        }
    }

    /** There is one stream per episode here, so any resolution plays the same. */
    public void setResolution(Resolution resolution) {
    }

    /** Nothing is heard here. */
    public void setMuted(boolean muted) {
    }

    /**
     * Nothing is fetched here: the result only says whether the drama is in DramaCatalogue, and it
     * comes on a later turn of the main looper.
     */
    public void preLoadVideo(PSSDK.ActionResultListener resultListener) {
        boolean known = shortPlay != null && DramaCatalogue.find(shortPlay.id) != null;
        handler.post(() -> {
            if (known) {
                resultListener.onSuccess();
            } else {
                resultListener.onFail(notInCatalogue());
            }
        });
    }

    public void setBottomExtraViewContent(View view, BottomViewType type) {
        bottomView = view;
        if (bottomBar != null) {
            bottomBar.removeAllViews();
            if (view != null) bottomBar.addView(view);
        }
    }

    public void requestStartImmersiveMode() {
        if (listener != null && !immersive) {
            immersive = true;
            listener.onEnterImmersiveMode();
        }
    }

    public void requestStopImmersiveMode() {
        if (listener != null && immersive) {
            immersive = false;
            listener.onExitImmersiveMode();
        }
    }

    /** Makes episode the current one and starts it at startSeconds, once unlocked. */
    private void select(int episode, int startSeconds) {
        if (shortPlay == null || listener == null || episode < 1 || episode > shortPlay.total) return;
        handler.removeCallbacks(tick);
        handler.removeCallbacks(loaded);
        index = episode;
        seconds = startSeconds;
        setState(State.IDLE);
        int position = episodes.indexOf(episode);
        if (position < 0) {
            position = 0;
            episodes.set(0, episode);
            if (adapter != null) adapter.notifyItemChanged(0);
        }
        if (pager != null && pager.getCurrentItem() != position) pager.setCurrentItem(position, false);
        listener.onItemSelected(position, PSSDK.ShortPlayDetailPageListener.ItemType.VIDEO, episode);
        DramaCatalogue.Drama drama = DramaCatalogue.find(shortPlay.id);
        Set<Integer> unlocked = UNLOCKED.computeIfAbsent(shortPlay.id, id -> new HashSet<>());
        boolean locked = drama != null && drama.isLocked(episode) && !unlocked.contains(episode);
        if (listener.isNeedBlock(shortPlay, episode) || locked) {
            setState(State.BLOCKED);
            listener.showAdIfNeed(shortPlay, episode, () -> {
                unlocked.add(episode);
                if (index == episode && state == State.BLOCKED) load();
            });
            return;
        }
        load();
    }

    private void load() {
        setState(State.LOADING);
        handler.postDelayed(loaded, LOAD_MILLIS);
    }

    /**
     * The only failure here is a drama missing from DramaCatalogue, reported with code 404; the
     * SDK's player also fails on network errors.
     */
    private void onLoaded() {
        DramaCatalogue.Drama drama = DramaCatalogue.find(shortPlay.id);
        if (drama == null) {
            errorPageShown = !listener.onPlayFailed(notInCatalogue());
            setState(State.FAILED);
            return;
        }
        duration = drama.episodeSeconds;
        seconds = Math.min(seconds, duration);
        listener.onVideoInfoFetched(shortPlay, index, new PSSDK.VideoPlayInfo(Resolution.values()));
        listener.onShortPlayPlayed(shortPlay, index);
        setState(State.PAUSED);
        if (!isResumed()) {
            pausedByLifecycle = true;
        } else if (!pausedByApp) {
            play();
        }
    }

    private void play() {
        setState(State.PLAYING);
        listener.onVideoPlayStateChanged(shortPlay, index, PLAY_STATE_PLAYING);
        scheduleTick();
    }

    private void pause() {
        handler.removeCallbacks(tick);
        setState(State.PAUSED);
        listener.onVideoPlayStateChanged(shortPlay, index, PLAY_STATE_PAUSED);
    }

    private void scheduleTick() {
        handler.postDelayed(tick, (long) (1000 / speed));
    }

    /**
     * Progress moves one whole second per tick of a timer, with nothing decoded; for example, at
     * speed 2 each tick comes after 1000 / 2 = 500 ms, so a 60-second episode completes after 30
     * s.
     */
    private void tick() {
        seconds = Math.min(seconds + 1, duration);
        listener.onProgressChange(shortPlay, index, seconds, duration);
        if (seconds < duration) {
            scheduleTick();
            return;
        }
        setState(State.COMPLETED);
        listener.onVideoPlayCompleted(shortPlay, index);
        if (config.autoPlayNext && !config.singleItem && index < shortPlay.total && state == State.COMPLETED) {
            select(index + 1, 0);
        }
    }

    private PSSDK.ErrorInfo notInCatalogue() {
        return new PSSDK.ErrorInfo(ERROR_NOT_IN_CATALOGUE, "short play " + shortPlay.id + " is not in the catalogue");
    }

    private void setState(State state) {
        this.state = state;
        for (PageHolder page : pages) page.showState();
    }

    private void onControlClicked(PSSDK.IControlStatusView view, int episode) {
        PSSDK.ControlStatus current = view.getCurrentStatus(shortPlay, episode);
        PSSDK.ControlStatus next = view.onClicked(shortPlay, episode, current);
        if (next != null && next != current) {
            view.setCurrentStatus(shortPlay, episode, next, new PSSDK.StatusExtraInfo());
        }
    }

    private final class PageAdapter extends RecyclerView.Adapter<PageHolder> {
        @Override
        public int getItemCount() {
            return episodes.size();
        }

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PageHolder holder = new PageHolder(parent.getContext());
            pages.add(holder);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            holder.bind(episodes.get(position));
        }
    }

    /** One episode's page; a click on it pauses or resumes the current episode. */
    private final class PageHolder extends RecyclerView.ViewHolder {
        private final List<View> controls;
        private int episode;

        PageHolder(Context context) {
            super(new FrameLayout(context));
            FrameLayout page = (FrameLayout) itemView;
            page.setLayoutParams(new ViewGroup.LayoutParams(MATCH, MATCH));
            page.setBackgroundColor(Color.BLACK);
            page.setOnClickListener(v -> {
                if (episode != index) return;
                if (state == State.PLAYING) {
                    pausePlay();
                } else {
                    startPlay();
                }
            });
            FrameLayout layer = new FrameLayout(context);
            page.addView(layer, MATCH, MATCH);
            List<View> views = listener.onObtainPlayerControlViews();
            controls = views != null ? views : new ArrayList<>();
            for (View view : controls) {
                layer.addView(view);
                if (view instanceof PSSDK.IControlStatusView) {
                    view.setOnClickListener(v -> onControlClicked((PSSDK.IControlStatusView) v, episode));
                }
            }
        }

        void bind(int episode) {
            this.episode = episode;
            for (View view : controls) {
                if (view instanceof PSSDK.IControlView) {
                    ((PSSDK.IControlView) view).bindItemData(ShortPlayFragment.this, shortPlay, episode);
                }
            }
            showState();
        }

        void showState() {
            boolean current = episode == index;
            for (View view : controls) {
                if (!(view instanceof PSSDK.IControlView)) continue;
                PSSDK.ControlViewType type = ((PSSDK.IControlView) view).getControlViewType();
                if (type == PSSDK.ControlViewType.Loading) {
                    boolean loading = current && state == State.LOADING;
                    view.setVisibility(loading ? View.VISIBLE : View.GONE);
                    if (view instanceof PSSDK.IControlLoadingView) {
                        if (loading) {
                            ((PSSDK.IControlLoadingView) view).startAnimating();
                        } else {
                            ((PSSDK.IControlLoadingView) view).stopAnimating();
                        }
                    }
                } else if (type == PSSDK.ControlViewType.ERROR_PAGE) {
                    view.setVisibility(current && state == State.FAILED && errorPageShown ? View.VISIBLE : View.GONE);
                }
            }
        }
    }
}
