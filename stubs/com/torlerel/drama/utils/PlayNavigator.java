// TEMPORARY COMPILE SHIM, never to be merged into main: the in-tree com/torlerel/drama/utils/PlayNavigator
// (the player helper's), as far as the dialogs and helpers name it.
package com.torlerel.drama.utils;

import android.content.Context;
import android.view.View;

import com.Free.Drama.page_ui.videodetail.DramaPlayActivity;
import com.bytedance.sdk.shortplay.api.ShortPlay;

public class PlayNavigator {
    public static void startFromHistory(Context context, Norvonix.HistoryDao.HistoryItem item, int galleryPosition, View sourceView, String fromSource) {
        DramaPlayActivity.start(context, item.shortPlay, 0, sourceView, fromSource, item.videoIndex, 0);
    }

    public static void startShortPlayAt(Context context, ShortPlay shortPlay, int galleryPosition, View sourceView, String fromSource, int episodeIndex, int endMillis) {
        DramaPlayActivity.start(context, shortPlay, 0, sourceView, fromSource, episodeIndex, endMillis);
    }

    public static void startShortPlayWithSkit(Context context, ShortPlay shortPlay, int galleryPosition, View sourceView, String fromSource, int isTest, String skitId) {
        DramaPlayActivity.start(context, shortPlay, 0, sourceView, fromSource, 0, 0, isTest);
    }
}
