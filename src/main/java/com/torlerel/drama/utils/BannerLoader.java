/*
 * Posts a request to the hot-skit endpoint with a JSON business_data field carrying the VPN flag,
 * parses the reply into BannerBean, and hands the banner list to the caller's callback. The
 * callback gets null on a network error, on a response code other than 1, or when data is absent.
 * It is not called at all when the success body is null. A null callback is allowed.
 */
package com.torlerel.drama.utils;

import android.content.Context;

import com.Free.Drama.ba.record.base.SystemUtils;
import com.Free.Drama.common.Utils.LogUtils;
import com.Free.Drama.common.Utils.ToastUtils;
import com.Free.Drama.common.refit.GsonUtils;
import com.Free.Drama.common.refit.RetrofitHttpManager;
import com.Free.Drama.common.refit.callback.ResultCallBack;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.common.refit.request.PostRequest;
import com.Free.Drama.giutil.ApiConfig;
import com.Free.Drama.page_ui.home.tab.bean.BannerBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 네트워크에서 배너 데이터를 가져오는 유틸리티 클래스
 */
public class BannerLoader {
    
    /**
     * 배너 콜백 인터페이스
     */
    public interface BannerCallback {
        /**
         * Receives the parsed hot-skit list, or null when the request failed, the server returned
         * a non-success code, or the reply had no data.
         */
        void onBannersLoaded(List<BannerBean.DataDTO.HotSkitDTO> banners);
    }
    
    /**
     * 네트워크에서 배너 로드
     */
    public static void loadBanners(Context context, BannerCallback callback) {
        Map<String, Object> parms = new HashMap<>();
        // The flag is sent as an integer, so business_data becomes for example {"is_vpn":1} when
        // VPN is detected and {"is_vpn":0} otherwise.
        parms.put("is_vpn", SystemUtils.vpnEnabled ? 1 : 0);
        String businessData = new Gson().toJson(parms);

        ((PostRequest) RetrofitHttpManager.post(ApiConfig.hotSkitUrl)
                .params("business_data", businessData))
                .execute(new ResultCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtils.log("requestChannel=onError=", e.getMessage());
                        if (callback != null) {
                            // Null signals failure, so the caller can stop waiting without a
                            // separate error path.
                            callback.onBannersLoaded(null);
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        LogUtils.log("requestBannerData=onSuccess", s);
                        if (s != null) {
                            // The anonymous TypeToken subclass captures the full BannerBean type
                            // for Gson.
                            BannerBean bannerBean = (BannerBean) GsonUtils.fromJson(s, new TypeToken<BannerBean>() {
                            }.getType());
                            List<BannerBean.DataDTO.HotSkitDTO> hotSkit = null;
                            // Code 1 is the only success value; any other code shows the server
                            // message as a toast through the passed context, and the callback
                            // still runs with a null list.
                            if (bannerBean.getCode() == 1) {
                                if (bannerBean.getData() != null) {
                                    hotSkit = bannerBean.getData().getHotSkit();
                                }
                            } else {
                                ToastUtils.show(context, bannerBean.getMessage(), 0);
                            }
                            if (callback != null) {
                                callback.onBannersLoaded(hotSkit);
                            }
                        }
                    }
                });
    }
}
