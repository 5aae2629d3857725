// TEMPORARY COMPILE SHIM, never to be merged into main: the public surface of the in-tree
// com/Free/Drama/common/Utils/RewardAdHelper (the start helper's) that the player calls. The ad is
// watched to its reward on the main looper, or fails when the system property adstub.fail is "all".
package com.Free.Drama.common.Utils;

import android.os.Handler;
import android.os.Looper;

import com.adkit.core.AdAdapter;

public class RewardAdHelper {
    public interface OnRewardAdListener {
        void onRewarded(AdAdapter iAdAdapter);

        void onError();
    }

    private static RewardAdHelper instance;

    public static RewardAdHelper getInstance() {
        if (instance == null) instance = new RewardAdHelper();
        return instance;
    }

    public void showRewardAd(OnRewardAdListener listener, String spCode, boolean isForce) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if ("all".equals(System.getProperty("adstub.fail"))) listener.onError();
            else listener.onRewarded(new AdAdapter());
        });
    }
}
