/*
 * Handles the two buttons of the unlock dialog and logs a click event for each. Confirm passes the
 * stored episode array to DramaPlayActivity.unlockEpisode with false. Cancel makes the same call
 * with true when isForceVideo is set; otherwise it hides the loading view, dismisses the dialog
 * and clears the unlocking flag.
 */
package com.Free.Drama.page_ui.videodetail;

import androidx.fragment.app.DialogFragment;

import com.Free.Drama.ba.record.base.EventLogger;
import com.google.gson.JsonArray;

class DramaPlayActivity$UnlockStatusCallback$UnlockDialogListener implements DramaPlayActivity.UnlockDialog.UnlockListener {
    final DramaPlayActivity$UnlockStatusCallback presentist;
    final boolean isForceVideo;
    final JsonArray jsonArray;

    DramaPlayActivity$UnlockStatusCallback$UnlockDialogListener(final DramaPlayActivity$UnlockStatusCallback presentist, final boolean isForceVideo, final JsonArray jsonArray) {
        this.presentist = presentist;
        this.isForceVideo = isForceVideo;
        this.jsonArray = jsonArray;
    }

    @Override
    public void onCancel(DialogFragment dialog) {
        //关闭弹窗
        EventLogger.trackEvent("u_click_unlock_drama_close", null);
        // Closing the dialog without a forced video ends this attempt, so the loading view and the
        // unlocking flag are reset here and no unlock call is made.
        if (this.isForceVideo) {
            DramaPlayActivity.unlockEpisode(presentist.activity, presentist.listener, true, jsonArray, dialog);
        } else {
            presentist.activity.binding.loadingView.hide();
            dialog.dismiss();
            //重置
            DramaPlayActivity.setUnlocking(presentist.activity, false);
        }
    }

    @Override
    public void onConfirm(DialogFragment dialog) {
        //直接解锁
        EventLogger.trackEvent("u_click_unlock_drama_btn", null);
        DramaPlayActivity.unlockEpisode(presentist.activity, presentist.listener, false, jsonArray, dialog);
    }
}
