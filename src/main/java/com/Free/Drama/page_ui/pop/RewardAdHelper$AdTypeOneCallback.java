/*
 * Handles the result of a rewarded ad started from a BaseDialog. On reward it closes that dialog,
 * passes false and the ad adapter to the result listener, and logs a "b_finish_video" event tagged
 * with ad type "1". On error it only shows a long toast (duration 1 is LENGTH_LONG) and leaves the
 * dialog open.
 */
package com.Free.Drama.page_ui.pop;

import android.content.Context;
import android.widget.Toast;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.RewardAdHelper;
import com.adkit.core.AdAdapter;

import java.util.HashMap;

class RewardAdHelper$AdTypeOneCallback implements RewardAdHelper.OnRewardAdListener {
    final Context context;
    final BaseDialog val$rewardVideoDialog;
    final DialogHelper.ResultListener val$rewardedListener;

    RewardAdHelper$AdTypeOneCallback(final BaseDialog rewardVideoDialog, final DialogHelper.ResultListener rewardedListener, final Context context) {
        this.val$rewardVideoDialog = rewardVideoDialog;
        this.val$rewardedListener = rewardedListener;
        this.context = context;
    }

    /**
     * Dismisses before notifying, so the listener runs after the dialog is gone; a null listener
     * is skipped, but the event is still logged.
     */
    @Override // com.Free.Drama.common.Utils.AdUtils.RewardCallback
    public void onRewarded(final AdAdapter adapter) {
        this.val$rewardVideoDialog.dismiss();
        final DialogHelper.ResultListener val$rewardedListener = this.val$rewardedListener;
        if (val$rewardedListener != null) {
            val$rewardedListener.onResult(false, adapter);
        }
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ad_type", "1");
        com.Free.Drama.ba.record.base.EventLogger.trackEvent("b_finish_video", hashMap);
    }

    @Override // com.Free.Drama.common.Utils.AdUtils.RewardCallback
    public void onError() {
        Toast.makeText(this.context, this.context.getString(R.string.watch_ad_error), 1).show();
    }
}
