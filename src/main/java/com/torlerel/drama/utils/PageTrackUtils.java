package com.torlerel.drama.utils;

import android.app.Activity;

import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.common.Utils.ActivityTracker;

import java.util.HashMap;

/**
 * Page reporting of the history, favourites and search screens: when one of them pauses, a page_end
 * event names the screen that was left.
 */
public class PageTrackUtils {

    public static void endPage() {
        Activity activity = ActivityTracker.getInstance().getActivity();
        HashMap<String, String> data = new HashMap<>();
        data.put("page", activity == null ? "" : activity.getClass().getSimpleName());
        EventLogger.trackEvent("page_end", data);
    }
}
