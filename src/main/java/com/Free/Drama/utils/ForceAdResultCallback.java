/*
 * Resolves the outcome of the feed dialog built by ForceAdFeedCallback. If the result is true
 * while force_number is at or above its threshold, it lowers the counter by one and lets play
 * continue. Any other outcome reruns ForceAdHelper.checkForce without the pd step, which may show
 * a reward ad.
 */
package com.Free.Drama.utils;

import android.app.Activity;

import com.Free.Drama.common.Utils.SharedPrefs;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;

class ForceAdResultCallback extends SimpleCallBack<Boolean> {
    final ForceAdFeedCallback owner;
    final SimpleCallBack callBack;
    final Activity hostActivity;

    ForceAdResultCallback(ForceAdFeedCallback owner, SimpleCallBack callBack, Activity hostActivity) {
        this.owner = owner;
        this.callBack = callBack;
        this.hostActivity = hostActivity;
    }

    @Override
    public void onSuccess(Boolean object1) {
        // Example: with threshold 3 and counter 3, a true result leaves 2. The next plain check
        // then passes until countForceTime adds one more.
        if (ForceAdHelper.isForceEnabled() && object1) {//强投倒计时通过
            SharedPrefs.putInt("file_user_data", "force_number",
                    (SharedPrefs.getInt("file_user_data", "force_number", 0) - 1));
            if (callBack != null) {
                callBack.onSuccess(true);
            }
        } else {//强投广告结束后的下一步
            ForceAdHelper.checkForce(hostActivity, false, callBack);
        }
    }

    @Override
    public void onError(ApiException e) {

    }
}
