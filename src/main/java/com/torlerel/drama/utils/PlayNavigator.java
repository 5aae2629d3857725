/*
 * Routes every play request to one of two player activities. Hot skits, choice skits and
 * VideoPlayData are checked with isPangleSource: if it is true, SkitUtils converts them to a
 * ShortPlay that DramaPlayActivity opens; otherwise PlayVideoActivity gets the skit id and tv id.
 * Calls that start from a ShortPlay, including history and collection entries, go through
 * startPlay, where isTest == 1 picks DramaPlayActivity. Several public methods only delegate under
 * other names.
 */
package com.torlerel.drama.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.Free.Drama.common.Utils.LanguageUtils;
import com.Free.Drama.page_ui.home.entry.ItemImageBean;
import com.Free.Drama.page_ui.home.tab.bean.BannerBean;
import com.Free.Drama.page_ui.videodetail.DramaPlayActivity;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.torlerel.drama.video.PlayVideoActivity;
import com.torlerel.drama.video.entity.VideoPlayData;

public class PlayNavigator {

    /**
     * Does nothing when context or hotSkit is null; otherwise starts at episode 0 with an offset
     * of 0 ms in either activity.
     */
    public static void startHotSkit(Context context, BannerBean.DataDTO.HotSkitDTO hotSkit, int galleryPosition, View sourceView, String fromSource) {
        if (context == null || hotSkit == null) {
            return;
        }
        if (hotSkit.isPangleSource()) {
            DramaPlayActivity.start(context, com.Free.Drama.page_ui.home.util.SkitUtils.toShortPlay(hotSkit), galleryPosition, sourceView, fromSource, 0, 0, hotSkit.getIsTest());
        } else {
            PlayVideoActivity.start(context, hotSkit.getSkit_id(), hotSkit.getTvId(), galleryPosition, sourceView, fromSource, 0, 0, hotSkit.getIsTest());
        }
    }

    /**
     * Starts at episode 1 with an offset of 0 ms, unlike the hot-skit and choice-skit paths, which
     * pass 0.
     */
    public static void startVideoPlayDefault(Context context, VideoPlayData videoPlayData, int galleryPosition, View sourceView, String fromSource) {
        startVideoPlayData(context, videoPlayData, galleryPosition, sourceView, fromSource, 1, 0);
    }

    /**
     * episodeIndex and endMillis are passed on unchanged; tvId is unboxed with intValue on the
     * non-Pangle path.
     */
    public static void startVideoPlayData(Context context, VideoPlayData videoPlayData, int galleryPosition, View sourceView, String fromSource, int episodeIndex, int endMillis) {
        if (context == null || videoPlayData == null) {
            return;
        }
        if (videoPlayData.isPangleSource()) {
            DramaPlayActivity.start(context, com.Free.Drama.page_ui.home.util.SkitUtils.toVideoShortPlay(videoPlayData), galleryPosition, sourceView, fromSource, episodeIndex, endMillis, videoPlayData.getIsTest());
        } else {
            PlayVideoActivity.start(context, videoPlayData.getSkitId(), videoPlayData.getTvId().intValue(), galleryPosition, sourceView, fromSource, episodeIndex, endMillis, videoPlayData.getIsTest());
        }
    }

    /**
     * isTest == 1 opens DramaPlayActivity; any other value opens PlayVideoActivity with a skit id.
     */
    public static void startPlay(Context context, ShortPlay shortPlay, int galleryPosition, View sourceView, String fromSource, int isTest, String skitId, int episodeIndex, int endMillis) {
        if (context == null || shortPlay == null) {
            return;
        }
        if (isTest == 1) {
            DramaPlayActivity.start(context, shortPlay, galleryPosition, sourceView, fromSource, episodeIndex, endMillis, isTest);
        } else {
            // When no skit id is given, it is built as the ShortPlay id followed by its language;
            // for example, id 123 with language "en" gives "123en", and an empty language falls
            // back to LanguageUtils.DEFAULT_LANGUAGE.
            if (TextUtils.isEmpty(skitId)) {
                String language = TextUtils.isEmpty(shortPlay.language) ? LanguageUtils.DEFAULT_LANGUAGE : shortPlay.language;
                skitId = String.valueOf(shortPlay.id) + language;
            }
            PlayVideoActivity.start(context, skitId, shortPlay.id, galleryPosition, sourceView, fromSource, episodeIndex, endMillis, isTest);
        }
    }

    /**
     * Delegates to launchChoiceSkit, and startBanner delegates to startHotSkit; neither adds any
     * logic.
     */
    public static void startChoiceSkit(Context context, ItemImageBean.DataDTO.ChoiceSkitsDTO choiceSkits, int galleryPosition, View sourceView, String fromSource) {
        launchChoiceSkit(context, choiceSkits, galleryPosition, sourceView, fromSource);
    }

    public static void startBanner(Context context, BannerBean.DataDTO.HotSkitDTO hotSkit, int galleryPosition, View sourceView, String fromSource) {
        startHotSkit(context, hotSkit, galleryPosition, sourceView, fromSource);
    }

    /**
     * Always opens PlayVideoActivity without the isPangleSource check that startVideoPlayData
     * makes; only videoPlayData is tested for null.
     */
    public static void startVideoPlay(Context context, VideoPlayData videoPlayData, int galleryPosition, View sourceView, String fromSource, int episodeIndex, int endMillis) {
        if (videoPlayData == null) {
            return;
        }
        PlayVideoActivity.start(context, videoPlayData.getSkitId(), videoPlayData.getTvId().intValue(), galleryPosition, sourceView, fromSource, episodeIndex, endMillis, videoPlayData.getIsTest());
    }

    // ============ ShortPlay ============
    public static void startShortPlay(Context context, ShortPlay shortPlay, int galleryPosition, View sourceView, String fromSource) {
        // isTest is fixed at 1, so startPlay always picks DramaPlayActivity, and the null skit id
        // is never read.
        startPlay(context, shortPlay, galleryPosition, sourceView, fromSource, 1, null, 0, 0);
    }

    /**
     * The caller's isTest picks the activity, and playback starts at episode 0 with an offset of 0
     * ms.
     */
    public static void startShortPlayWithSkit(Context context, ShortPlay shortPlay, int galleryPosition, View sourceView, String fromSource, int isTest, String skitId) {
        startPlay(context, shortPlay, galleryPosition, sourceView, fromSource, isTest, skitId, 0, 0);
    }

    /**
     * Always opens DramaPlayActivity, at the given episode and offset.
     */
    public static void startShortPlayAt(Context context, ShortPlay shortPlay, int galleryPosition, View sourceView, String fromSource, int episodeIndex, int endMillis) {
        startPlay(context, shortPlay, galleryPosition, sourceView, fromSource, 1, null, episodeIndex, endMillis);
    }


    // ============ History / Collection ============
    public static void startFromHistory(Context context, dao.HistoryDao.HistoryItem item, int galleryPosition, View sourceView, String fromSource) {
        if (item == null || item.shortPlay == null) {
            return;
        }
        // Clamped so stored values never go below episode 1 or 0 ms: videoIndex 0 and seconds -5
        // become 1 and 0.
        int episodeIndex = Math.max(item.videoIndex, 1);
        int endMillis = Math.max(item.seconds, 0);
        // Passes the stored isTest and skitId, so routing follows startPlay's rules.
        startPlay(context, item.shortPlay, galleryPosition, sourceView, fromSource, item.isTest, item.skitId, episodeIndex, endMillis);
    }

    public static void startFromCollection(Context context, dao.CollectionDao.CollectionItem item, int galleryPosition, View sourceView, String fromSource) {
        if (item == null || item.shortPlay == null) {
            return;
        }
        // Starts at episode 0 with an offset of 0 ms, whereas history entries resume at their
        // stored position.
        startShortPlayWithSkit(context, item.shortPlay, galleryPosition, sourceView, fromSource, item.isTest, item.skitId);
    }

    // ============ DramaPlayActivity ============
    public static void startDramaPlay(Context context, ShortPlay shortPlay, int galleryPosition, View sourceView, String fromSource, int episodeIndex, int endMillis, Integer isTest) {
        if (shortPlay == null) {
            return;
        }
        DramaPlayActivity.start(context, shortPlay, galleryPosition, sourceView, fromSource, episodeIndex, endMillis, isTest);
    }

    public static void startDramaPlayDefault(Context context, ShortPlay shortPlay, int galleryPosition, View sourceView, String fromSource, int episodeIndex, int endMillis) {
        // Passes a null isTest on to DramaPlayActivity.
        startDramaPlay(context, shortPlay, galleryPosition, sourceView, fromSource, episodeIndex, endMillis, null);
    }

    public static void launchChoiceSkit(Context context, ItemImageBean.DataDTO.ChoiceSkitsDTO choiceSkit, int galleryPosition, View sourceView, String fromSource) {
        if (context == null || choiceSkit == null) {
            return;
        }
        // Same routing as startHotSkit, applied to a choice-skit entry.
        if (choiceSkit.isPangleSource()) {
            DramaPlayActivity.start(context, com.Free.Drama.page_ui.home.util.SkitUtils.toShortPlay(choiceSkit), galleryPosition, sourceView, fromSource, 0, 0, choiceSkit.getIsTest());
        } else {
            PlayVideoActivity.start(context, choiceSkit.getSkit_id(), choiceSkit.getTvId(), galleryPosition, sourceView, fromSource, 0, 0, choiceSkit.getIsTest());
        }
    }
}
