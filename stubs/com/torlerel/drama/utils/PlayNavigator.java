// TEMPORARY COMPILE SHIM, never to be merged into main: the members of the in-tree
// com/torlerel/drama/utils/PlayNavigator that the home and discover screens call, with its routing
// (Pangle-source or test items to DramaPlayActivity, the rest by skit id to PlayVideoActivity),
// while PlayNavigator waits on the player helper's DramaPlayActivity/PlayVideoActivity.
package com.torlerel.drama.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.Free.Drama.page_ui.home.entry.ItemImageBean;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.torlerel.drama.video.entity.VideoPlayData;
import com.Free.Drama.page_ui.videodetail.DramaPlayActivity;

public class PlayNavigator {
    static final String DRAMA_PLAY = "com.Free.Drama.page_ui.videodetail.DramaPlayActivity";
    static final String PLAY_VIDEO = "com.torlerel.drama.video.PlayVideoActivity";

    private static void open(Context context, String activity, String from, int episodeIndex, int endMillis, Integer isTest, ShortPlay shortPlay, String skitId, long tvId) {
        Intent intent = new Intent().setClassName(context, activity);
        if (shortPlay != null) intent.putExtra("short_play", shortPlay);
        if (skitId != null) intent.putExtra("skitId", skitId);
        intent.putExtra("tvId", tvId);
        intent.putExtra("from", from);
        intent.putExtra("drama_index", episodeIndex);
        intent.putExtra("play_time", endMillis);
        if (isTest != null) intent.putExtra("is_test", isTest.intValue());
        context.startActivity(intent);
    }

    public static void startChoiceSkit(Context context, ItemImageBean.DataDTO.ChoiceSkitsDTO choiceSkit, int galleryPosition, View sourceView, String fromSource) {
        if (context == null || choiceSkit == null) return;
        if (choiceSkit.isPangleSource()) {
            open(context, DRAMA_PLAY, fromSource, 0, 0, choiceSkit.getIsTest(), com.Free.Drama.page_ui.home.util.SkitUtils.toShortPlay(choiceSkit), null, choiceSkit.getTvId());
        } else {
            open(context, PLAY_VIDEO, fromSource, 0, 0, choiceSkit.getIsTest(), null, choiceSkit.getSkit_id(), choiceSkit.getTvId());
        }
    }

    public static void startVideoPlayData(Context context, VideoPlayData data, int galleryPosition, View sourceView, String fromSource, int episodeIndex, int endMillis) {
        if (context == null || data == null) return;
        if (data.isPangleSource()) {
            open(context, DRAMA_PLAY, fromSource, episodeIndex, endMillis, data.getIsTest(), com.Free.Drama.page_ui.home.util.SkitUtils.toVideoShortPlay(data), null, data.getTvId());
        } else {
            open(context, PLAY_VIDEO, fromSource, episodeIndex, endMillis, data.getIsTest(), null, data.getSkitId(), data.getTvId());
        }
    }

    public static void startShortPlay(Context context, ShortPlay shortPlay, int galleryPosition, View sourceView, String fromSource) {
        startShortPlayAt(context, shortPlay, galleryPosition, sourceView, fromSource, 0, 0);
    }

    public static void startShortPlayAt(Context context, ShortPlay shortPlay, int galleryPosition, View sourceView, String fromSource, int episodeIndex, int endMillis) {
        if (context == null || shortPlay == null) return;
        open(context, DRAMA_PLAY, fromSource, episodeIndex, endMillis, 1, shortPlay, null, shortPlay.id);
    }

    public static void startDramaPlay(Context context, ShortPlay shortPlay, int galleryPosition, View sourceView, String fromSource, int episodeIndex, int endMillis, Integer isTest) {
        if (shortPlay == null) return;
        open(context, DRAMA_PLAY, fromSource, episodeIndex, endMillis, isTest, shortPlay, null, shortPlay.id);
    }

    public static void startFromHistory(Context context, Norvonix.HistoryDao.HistoryItem item, int galleryPosition, View sourceView, String fromSource) {
        if (item == null || item.shortPlay == null) return;
        String activity = item.isTest == 1 ? DRAMA_PLAY : PLAY_VIDEO;
        open(context, activity, fromSource, Math.max(item.videoIndex, 1), Math.max(item.seconds, 0), item.isTest, item.shortPlay, item.skitId, item.shortPlay.id);
    }

    public static void startShortPlayWithSkit(Context context, ShortPlay shortPlay, int galleryPosition, View sourceView, String fromSource, int isTest, String skitId) {
        DramaPlayActivity.start(context, shortPlay, 0, sourceView, fromSource, 0, 0, isTest);
    }
}
