// TEMPORARY COMPILE SHIM, never to be merged into main: the in-tree com/torlerel/drama/utils/PlayNavigator
// (the player helper's), as far as the dialogs and helpers name it.
package com.torlerel.drama.utils;

import android.content.Context;
import android.view.View;

import com.Free.Drama.page_ui.videodetail.DramaPlayActivity;

public class PlayNavigator {
    public static void startFromHistory(Context context, Norvonix.HistoryDao.HistoryItem item, int galleryPosition, View sourceView, String fromSource) {
        DramaPlayActivity.start(context, item.shortPlay, 0, sourceView, fromSource, item.videoIndex, 0);
    }
}
