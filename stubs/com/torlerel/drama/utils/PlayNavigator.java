// TEMPORARY COMPILE SHIM, never to be merged into main: the in-tree com/torlerel/drama/utils/PlayNavigator
// (the player issue's), as far as search, history, favourites and profile call it: each opens the drama player
// (named by class, as it is not in this build) with the drama id, its source and the episode.
package com.torlerel.drama.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torlerel.drama.video.entity.VideoPlayData;

public class PlayNavigator {
    public static void startFromHistory(Context context, Norvonix.HistoryDao.HistoryItem item, int galleryPosition, View sourceView, String fromSource) {
        open(context, String.valueOf(item.shortPlay.id), fromSource, item.videoIndex);
    }

    public static void startFromCollection(Context context, Norvonix.CollectionDao.CollectionItem item, int galleryPosition, View sourceView, String fromSource) {
        open(context, String.valueOf(item.shortPlay.id), fromSource, 0);
    }

    public static void startVideoPlayDefault(Context context, VideoPlayData videoPlayData, int galleryPosition, View sourceView, String fromSource) {
        open(context, videoPlayData.getSkitId(), fromSource, 1);
    }

    private static void open(Context context, String dramaId, String fromSource, int episode) {
        Intent intent = new Intent().setClassName(context, "com.Free.Drama.page_ui.videodetail.DramaPlayActivity");
        intent.putExtra("drama_id", dramaId).putExtra("from_source", fromSource).putExtra("episode", episode);
        context.startActivity(intent);
    }
}
