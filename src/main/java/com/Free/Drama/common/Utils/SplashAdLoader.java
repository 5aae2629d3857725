package com.Free.Drama.common.Utils;

import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.adkit.core.AdAdapter;
import com.adkit.core.AdManager;

/**
 * The cold-start splash ad: loads the splash slot through the ad SDK and shows it over the current
 * Activity. The load callback hears of the loaded ad; the listener hears when the ad is done (closed)
 * or when there is none to show (load or show failure), so the caller moves on either way.
 */
public class SplashAdLoader {

    private static final long SPLASH_SLOT_ID = 9521100;

    private static final SplashAdLoader INSTANCE = new SplashAdLoader();

    public interface AdListener {
        void onAdFinish(AdAdapter adapter);

        void onError();
    }

    public static SplashAdLoader getInstance() {
        return INSTANCE;
    }

    public void loadSplashAd(AdListener listener, SimpleCallBack callBack, String type) {
        AdManager.getInstance().load(SPLASH_SLOT_ID, new AdAdapter.AdLoadListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.log("SplashAdLoader", type + " splash ad: " + code + " " + msg);
                listener.onError();
            }

            @Override
            public void onAdLoaded(AdAdapter adAdapter) {
                callBack.onSuccess(adAdapter);
                adAdapter.setAdListener(new AdAdapter.AdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdClose() {
                        listener.onAdFinish(adAdapter);
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                    }

                    @Override
                    public void onShowFail(int code, String msg) {
                        listener.onError();
                    }

                    @Override
                    public void onSkippedVideo() {
                        listener.onAdFinish(adAdapter);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }
                });
                adAdapter.show(ActivityTracker.getInstance().getActivity(), null);
            }
        });
    }
}
