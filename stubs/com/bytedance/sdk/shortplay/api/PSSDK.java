// Stand-in for the short-play SDK's entry point PSSDK (com.bytedance.sdk.shortplay.api; not served),
// with only the members the app calls. Feeds are computed from the drama catalogue in
// stubs/data/dramas.json (see DramaCatalogue) and answered on the main thread; the detail page is
// ShortPlayFragment, a plain stand-in renderer without decoding.
package com.bytedance.sdk.shortplay.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class PSSDK {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PSSDK() {
    }

    /** Dramas in any of categoryIds, or with one of shortPlayIds; a null list does not filter. */
    public static void requestFeedListByCategoryIds(List<Long> categoryIds, List<Long> shortPlayIds, int page,
            int limit, FeedListResultListener listener) {
        List<DramaCatalogue.Drama> found = new ArrayList<>();
        for (DramaCatalogue.Drama drama : DramaCatalogue.all()) {
            if (categoryIds != null && !drama.inAnyCategory(categoryIds)) continue;
            if (shortPlayIds != null && !shortPlayIds.contains(drama.play.id)) continue;
            found.add(drama);
        }
        answer(found, page, limit, listener);
    }

    /** Dramas by play count, most watched first. */
    public static void requestPopularDrama(int page, int limit, FeedListResultListener listener) {
        List<DramaCatalogue.Drama> sorted = new ArrayList<>(DramaCatalogue.all());
        sorted.sort(Comparator.comparingLong((DramaCatalogue.Drama d) -> d.plays).reversed());
        answer(sorted, page, limit, listener);
    }

    /** Dramas by release date, newest first. */
    public static void requestNewDrama(int page, int limit, FeedListResultListener listener) {
        List<DramaCatalogue.Drama> sorted = new ArrayList<>(DramaCatalogue.all());
        sorted.sort(Comparator.comparing((DramaCatalogue.Drama d) -> d.released).reversed());
        answer(sorted, page, limit, listener);
    }

    /** Pages count from 1. */
    private static void answer(List<DramaCatalogue.Drama> dramas, int page, int limit,
            FeedListResultListener listener) {
        FeedListLoadResult<ShortPlay> result = new FeedListLoadResult<>();
        int from = Math.max(0, (page - 1) * limit);
        for (int i = from; i < Math.min(dramas.size(), from + limit); i++) {
            result.dataList.add(dramas.get(i).play);
        }
        result.hasMore = limit > 0 && from + limit < dramas.size();
        MAIN.post(() -> listener.onSuccess(result));
    }

    public static ShortPlayFragment createDetailFragment(ShortPlay shortPlay, DetailPageConfig config,
            ShortPlayDetailPageListener listener) {
        ShortPlayFragment fragment = new ShortPlayFragment();
        fragment.shortPlay = shortPlay;
        fragment.config = config;
        fragment.listener = listener;
        return fragment;
    }

    /** Revenue reports have no service behind them here; they are dropped. */
    public static void reportRevenueInfo(RevenueInfo revenueInfo) {
    }

    public interface FeedListResultListener {
        void onSuccess(FeedListLoadResult<ShortPlay> result);

        void onFail(ErrorInfo errorInfo);
    }

    public static class FeedListLoadResult<T> {
        public List<T> dataList = new ArrayList<>();
        public boolean hasMore;
    }

    public static class ErrorInfo {
        public final int code;
        public final String msg;

        public ErrorInfo(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    public interface ActionResultListener {
        void onSuccess();

        void onFail(ErrorInfo errorInfo);
    }

    /** Handed to the app before a blocked episode; the episode plays once it is told it is unlocked. */
    public interface ShortPlayBlockResultListener {
        void onShortPlayUnlocked();
    }

    public enum ControlStatus { Normal, Selected }

    /** CUSTOM views always show over the episode, Loading views while it loads, ERROR_PAGE views when it fails. */
    public enum ControlViewType { CUSTOM, Loading, ERROR_PAGE }

    public interface IControlView {
        ControlViewType getControlViewType();

        void bindItemData(ShortPlayFragment fragment, ShortPlay shortPlay, int index);
    }

    /** A click asks onClicked for the new status; a different, non-null one is handed to setCurrentStatus. */
    public interface IControlStatusView extends IControlView {
        ControlStatus getCurrentStatus(ShortPlay shortPlay, int index);

        ControlStatus onClicked(ShortPlay shortPlay, int index, ControlStatus currentStatus);

        void setCurrentStatus(ShortPlay shortPlay, int index, ControlStatus status, StatusExtraInfo extraInfo);
    }

    public interface IControlLoadingView extends IControlView {
        void startAnimating();

        void stopAnimating();
    }

    public static class StatusExtraInfo {
    }

    public static class VideoPlayInfo {
        public final Resolution[] supportResolutions;

        public VideoPlayInfo(Resolution[] supportResolutions) {
            this.supportResolutions = supportResolutions;
        }
    }

    /** Episode indexes count from 1. Play states: 1 playing, 2 paused. */
    public interface ShortPlayDetailPageListener {
        enum ItemType { VIDEO }

        List<View> onObtainPlayerControlViews();

        void onItemSelected(int position, ItemType itemType, int index);

        boolean isNeedBlock(ShortPlay shortPlay, int index);

        void showAdIfNeed(ShortPlay shortPlay, int index, ShortPlayBlockResultListener listener);

        void onVideoInfoFetched(ShortPlay shortPlay, int index, VideoPlayInfo videoPlayInfo);

        void onShortPlayPlayed(ShortPlay shortPlay, int index);

        void onVideoPlayStateChanged(ShortPlay shortPlay, int index, int playState);

        void onProgressChange(ShortPlay shortPlay, int index, int progressSeconds, int durationSeconds);

        void onVideoPlayCompleted(ShortPlay shortPlay, int index);

        boolean onPlayFailed(ErrorInfo errorInfo);

        void onEnterImmersiveMode();

        void onExitImmersiveMode();

        void onOverScroll(int offset);
    }

    /**
     * The stand-in draws no texts, progress bar, title or close button of its own and has one display
     * mode, so only the start episode and second, auto-play-next and single-item settings act.
     */
    public static class DetailPageConfig {
        final int startIndex;
        final int startSeconds;
        final boolean autoPlayNext;
        final boolean singleItem;

        DetailPageConfig(Builder builder) {
            startIndex = builder.startIndex;
            startSeconds = builder.startSeconds;
            autoPlayNext = builder.autoPlayNext;
            singleItem = builder.singleItem;
        }

        public static class Builder {
            private int startIndex = 1;
            private int startSeconds;
            private boolean autoPlayNext;
            private boolean singleItem;

            public Builder startPlayIndex(int index) {
                startIndex = index;
                return this;
            }

            public Builder startPlayAtTimeSeconds(int seconds) {
                startSeconds = seconds;
                return this;
            }

            public Builder enableAutoPlayNext(boolean enable) {
                autoPlayNext = enable;
                return this;
            }

            public Builder playSingleItem(boolean single) {
                singleItem = single;
                return this;
            }

            public Builder displayTextVisibility(int textType, boolean visible) {
                return this;
            }

            public Builder setVideoDisplayMode(int mode) {
                return this;
            }

            public Builder displayProgressBar(boolean display) {
                return this;
            }

            public Builder displayBottomExtraView(boolean display) {
                return this;
            }

            public Builder hideLeftTopCloseAndTitle(boolean hide, View.OnClickListener closeListener) {
                return this;
            }

            public DetailPageConfig build() {
                return new DetailPageConfig(this);
            }
        }
    }

    /** Revenue details for reportRevenueInfo. */
    public static class RevenueInfo {
        public enum RevenueType { IAA }

        public enum CurrencyType { USD }

        public enum AdFormat { REWARD_VIDEO }

        public RevenueInfo(RevenueType revenueType, CurrencyType currencyType) {
        }

        public RevenueInfo revenue(float revenue) {
            return this;
        }

        public RevenueInfo adnName(String adnName) {
            return this;
        }

        public RevenueInfo adFormat(AdFormat adFormat) {
            return this;
        }

        public RevenueInfo aboutUnlock(boolean aboutUnlock) {
            return this;
        }
    }
}
