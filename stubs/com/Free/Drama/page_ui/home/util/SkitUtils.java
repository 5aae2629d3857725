// TEMPORARY COMPILE SHIM, never to be merged into main: the surface of the in-tree
// com/Free/Drama/page_ui/home/util/SkitUtils (home issue) that search, history and favourites call, until that
// file builds: the choice-skits page request as the in-tree requestChoiceSkits sends and reads it.
package com.Free.Drama.page_ui.home.util;

import android.content.Context;

import com.Free.Drama.common.refit.GsonUtils;
import com.Free.Drama.common.refit.RetrofitHttpManager;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.giutil.ApiConfig;
import com.Free.Drama.page_ui.home.entry.ItemImageBean;

import org.json.JSONObject;

public class SkitUtils {
    public interface ChoiceSkitsCallback {
        void onSuccess(ItemImageBean.DataDTO data);
    }

    public static void requestVideoList(Context mContext, boolean isRefresh, int page, boolean isShowLoading, String mTypeStr, ChoiceSkitsCallback callback) {
        String json;
        try {
            json = new JSONObject().put("page", isRefresh ? 0 : page).put("s_type", mTypeStr).toString();
        } catch (Exception e) {
            return;
        }
        RetrofitHttpManager.post(ApiConfig.choiceSkitsUrl).params("business_data", json).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String result) {
                ItemImageBean bean = GsonUtils.fromJson(result, ItemImageBean.class);
                if (bean != null && bean.getCode() == 1 && callback != null) {
                    callback.onSuccess(bean.getData());
                }
            }
        });
    }

    public static String formatEarn(int totalEarn) {
        return String.valueOf(totalEarn);
    }
}
