package com.Free.Drama.utils;

import android.content.Context;

import com.Free.Drama.page_ui.pop.DialogHelper;

import dao.HistoryDao;

/**
 * The continue-watching prompt on the home page: once per run, when the watch history holds a
 * drama, the welcome-back dialog offers to continue it.
 */
public class ResumePromptUtils {
    private static boolean shown;

    public static boolean shouldShow() {
        return !shown && HistoryDao.getLatest() != null;
    }

    public static void show(Context context) {
        HistoryDao.HistoryItem latest = HistoryDao.getLatest();
        if (shown || latest == null) {
            return;
        }
        shown = true;
        DialogHelper.showWelcomeDialog(context, latest, null);
    }
}
