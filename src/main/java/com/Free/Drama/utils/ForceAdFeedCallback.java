/*
 * Handles the result of the play-feed fetch that ForceAdHelper.showFeedOrForce starts. It moves
 * onto the host activity's UI thread, then either shows a BackParentDialog listing the fetched
 * plays or goes straight to ForceAdHelper.checkForce without the pd step. The caller's callback is
 * passed through unchanged, and ForceAdResultCallback receives the dialog's outcome.
 */
package com.Free.Drama.utils;

import android.app.Activity;

import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.torlerel.drama.page_ui.pop.BackParentDialog;
import com.torlerel.drama.page_ui.video.back.VideoBackCache;

import java.util.ArrayList;

class ForceAdFeedCallback implements VideoBackCache.Callback {
    /**
     * Used twice: to hop onto the UI thread, and as the dialog's parent.
     */
    final Activity hostActivity;
    final SimpleCallBack callBack;

    ForceAdFeedCallback(Activity hostActivity, SimpleCallBack callBack) {
        this.hostActivity = hostActivity;
        this.callBack = callBack;
    }

    /**
     * Failure path: it takes the same route as an empty fetch result.
     */
    private static void proceed(Activity activity, final SimpleCallBack callBack) {
        //错误后的下一步
        ForceAdHelper.checkForce(activity, false, callBack);
    }

    private void showFeedDialog(final ArrayList arrayList, final Activity activity, SimpleCallBack simpleCallBack) {
        // A null or empty list skips the dialog, so a fetch that returns no plays behaves exactly
        // like a failed fetch.
        if (arrayList != null && !arrayList.isEmpty()) {
            new BackParentDialog(
                    activity,
                    arrayList,
                    new ForceAdResultCallback(ForceAdFeedCallback.this, simpleCallBack, activity)
            ).show();
        } else {
            ForceAdHelper.checkForce(activity, false, simpleCallBack);
        }
    }

    @Override
    public void onSuccess(ArrayList<ShortPlay> feedList) {
        Activity activity = hostActivity;
        // Android dialogs must be created and shown on the UI thread, so the dialog is posted
        // there rather than built in this callback.
        hostActivity.runOnUiThread(() -> showFeedDialog(feedList, activity, callBack));
    }

    @Override
    public void onFail(PSSDK.ErrorInfo errorInfo) {
        final Activity activity = hostActivity;
        hostActivity.runOnUiThread(() -> proceed(activity, callBack));
    }
}
