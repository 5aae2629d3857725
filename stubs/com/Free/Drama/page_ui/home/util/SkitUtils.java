// TEMPORARY COMPILE SHIM, never to be merged into main: the members of the in-tree
// com/Free/Drama/page_ui/home/util/SkitUtils (the home helper's) that the players call, with the
// in-tree bodies (the drama detail from the backend, feeds from the short-play SDK).
package com.Free.Drama.page_ui.home.util;

import com.Free.Drama.common.refit.GsonUtils;
import com.Free.Drama.common.refit.RetrofitHttpManager;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.common.refit.request.PostRequest;
import com.Free.Drama.giutil.ApiConfig;
import com.Free.Drama.page_ui.videodetail.bean.VideoPlayDataCur;
import android.content.Context;

import com.Free.Drama.page_ui.home.entry.ItemImageBean;
import com.Free.Drama.page_ui.home.tab.bean.BannerBean;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.google.gson.Gson;
import com.torlerel.drama.video.entity.VideoPlayData;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkitUtils {
    public static final int TAG_POPULAR = -2;
    public static final int TAG_NEW = -3;

    public interface VideoDetailCallback {
        void onResult(VideoPlayDataCur.DataBeans.ResDataBeans bean);
    }

    public static void requestVideoDetail(String tvId, VideoDetailCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("skit_id", tvId);
        PostRequest request = (PostRequest) RetrofitHttpManager.post(ApiConfig.videoUrl).params("business_data", new Gson().toJson(map));
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (new JSONObject(result).optInt("code") == 1) {
                        callback.onResult(GsonUtils.getGson().fromJson(result, VideoPlayDataCur.class).getData().getRes_data());
                        return;
                    }
                } catch (Exception ignored) {
                }
                callback.onResult(null);
            }

            @Override
            public void onError(ApiException e) {
                callback.onResult(null);
            }
        });
    }

    public interface ChoiceSkitsCallback {
        void onSuccess(ItemImageBean.DataDTO data);
    }

    public static ShortPlay toShortPlay(Object item) {
        if (item instanceof BannerBean.DataDTO.HotSkitDTO) {
            BannerBean.DataDTO.HotSkitDTO skitDTO = (BannerBean.DataDTO.HotSkitDTO) item;
            return new ShortPlay(skitDTO.getTvId(), skitDTO.getTitle(), skitDTO.getTotal(), 2, skitDTO.getDesc(), skitDTO.getCoverImage(), "");
        } else if (item instanceof ItemImageBean.DataDTO.ChoiceSkitsDTO) {
            ItemImageBean.DataDTO.ChoiceSkitsDTO skitDTO = (ItemImageBean.DataDTO.ChoiceSkitsDTO) item;
            return new ShortPlay(skitDTO.getTvId(), skitDTO.getTitle(), skitDTO.getTotal(), 2, skitDTO.getDesc(), skitDTO.getCoverImage(), "");
        }
        return null;
    }

    public static void requestVideoList(Context mContext, boolean isRefresh, int page, boolean isShowLoading, String mTypeStr, ChoiceSkitsCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", isRefresh ? 0 : page);
        map.put("s_type", mTypeStr);
        PostRequest request = (PostRequest) RetrofitHttpManager.post(ApiConfig.choiceSkitsUrl).params("business_data", new Gson().toJson(map));
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                ItemImageBean bean = GsonUtils.getGson().fromJson(result, ItemImageBean.class);
                if (bean.getCode() == 1 && callback != null) callback.onSuccess(bean.getData());
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    public static ShortPlay toVideoShortPlay(VideoPlayData cBean) {
        return new ShortPlay(cBean.getTvId().intValue(), cBean.getTitle(), cBean.getTotal(), 0, cBean.getDesc(), cBean.getCoverImage(), cBean.getLang());
    }

    public static void requestFeedByTag(long skitsTag, int page, int limit, PSSDK.FeedListResultListener listener) {
        if (skitsTag == TAG_POPULAR) {
            PSSDK.requestPopularDrama(page, limit, listener);
        } else if (skitsTag == TAG_NEW) {
            PSSDK.requestNewDrama(page, limit, listener);
        } else {
            List<Long> categoryIds = new ArrayList<>();
            categoryIds.add(skitsTag);
            PSSDK.requestFeedListByCategoryIds(categoryIds, null, page, limit, listener);
        }
    }

    public static void requestFeedByTvId(long tvId, PSSDK.FeedListResultListener listener) {
        List<Long> ids = new ArrayList<>();
        ids.add(tvId);
        PSSDK.requestFeedListByCategoryIds(null, ids, 1, 1, listener);
    }
}
