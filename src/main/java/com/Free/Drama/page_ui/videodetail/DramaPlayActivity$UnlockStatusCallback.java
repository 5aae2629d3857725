/*
 * Handles the reply to an unlock status request for one episode of a ShortPlay. On error it hides
 * the loading view and clears the activity's unlocking flag, so a new attempt can start. On
 * success it reads the result as a boolean, stores a new UnlockDialog on the activity, shows it
 * under the tag "unlock" and logs the display. It then attaches a listener that carries the flag
 * and the episode array.
 */
package com.Free.Drama.page_ui.videodetail;

import com.Free.Drama.common.Utils.DramaUtils;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.google.gson.JsonArray;

class DramaPlayActivity$UnlockStatusCallback extends SimpleCallBack {
    final DramaPlayActivity activity;
    final ShortPlay shortPlay;
    final int index;
    final PSSDK.ShortPlayBlockResultListener listener;

    DramaPlayActivity$UnlockStatusCallback(final DramaPlayActivity activity, final ShortPlay shortPlay, final int index, final PSSDK.ShortPlayBlockResultListener listener) {
        this.activity = activity;
        this.shortPlay = shortPlay;
        this.index = index;
        this.listener = listener;
    }

    @Override
    public void onError(ApiException e) {
        activity.binding.loadingView.hide();
        //重置
        DramaPlayActivity.setUnlocking(activity, false);
    }

    @Override
    public void onSuccess(Object o) {
        // The array holds the play id with DramaUtils.idSuffix appended, then the episode index;
        // the dialog listener passes it to unlockEpisode unchanged.
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(shortPlay.id + DramaUtils.idSuffix);
        jsonArray.add(index);
        // The payload is cast straight to boolean: a non-Boolean value throws ClassCastException
        // and null throws NullPointerException.
        boolean isForceVideo = (boolean) o;
        //显示解锁弹窗
        DramaPlayActivity.setUnlockDialog(activity, new DramaPlayActivity.UnlockDialog(shortPlay));
        DramaPlayActivity.getUnlockDialog(activity).show(activity.getSupportFragmentManager(), "unlock");
        EventLogger.trackEvent("u_show_unlock_drama_dialog", null);
        DramaPlayActivity.getUnlockDialog(activity).setUnlockListener(new DramaPlayActivity$UnlockStatusCallback$UnlockDialogListener(this, isForceVideo, jsonArray));
    }
}
