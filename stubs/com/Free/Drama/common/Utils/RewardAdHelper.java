// TEMPORARY COMPILE SHIM, never to be merged into main: the public surface of the in-tree
// com/Free/Drama/common/Utils/RewardAdHelper (the start helper's), with the loaded ad as com.ads.core.CachedAd,
// so the dialogs can compile while that file is joined. Shows the normal or force slot's ad through AdSdkManager.
package com.Free.Drama.common.Utils;

import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.ads.core.CachedAd;
import com.meltanex.transequatorially.AdSdkManager;

public class RewardAdHelper {
    public interface OnRewardAdListener {
        void onRewarded(CachedAd iAdAdapter);

        void onError();
    }

    private static RewardAdHelper instance;

    public static RewardAdHelper getInstance() {
        if (instance == null) {
            instance = new RewardAdHelper();
        }
        return instance;
    }

    public void preloadCompensation() {
    }

    public void showCompensation(OnRewardAdListener listener, SimpleCallBack callBack, String cType) {
        showRewardAd(listener, null, false);
    }

    public void showRewardAd(OnRewardAdListener listener, String spCode, boolean isForce) {
        AdSdkManager.getInstance().showAd(isForce ? 9526100 : 9522100, new CachedAd.LoadCallback() {
            @Override
            public void onLoaded(CachedAd ad) {
                listener.onRewarded(ad);
            }

            @Override
            public void onError(int code, String message) {
                listener.onError();
            }
        });
    }
}
