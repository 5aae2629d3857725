/*
 * Helpers for the short-drama screens. Several methods post to the app's server through
 * RetrofitHttpManager, sending a Gson-encoded map as the "business_data" parameter: play progress,
 * the detail of one video, a page of chosen skits, and the uploaded skit id lists. Other methods
 * wrap PSSDK feed queries by tag, category or drama id, and convert list beans into ShortPlay
 * objects. The barrage methods act only for pick channel "s1", using the "play_barrage_view"
 * preference in "file_user_data", which defaults to true. State shared across calls: cachedResult,
 * the two id lists filled by preloadSkitIds, and coinRate, read by formatEarn.
 */
package com.Free.Drama.page_ui.home.util;

import callback.HttpCallback;

import databinding.IncludeBarrageLlBinding;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.ActivityTracker;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.AppConstants;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.common.Utils.LogUtils;
import com.Free.Drama.common.Utils.SharedPrefs;
import com.Free.Drama.common.Utils.ToastUtils;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.common.refit.GsonUtils;
import com.Free.Drama.common.refit.RetrofitHttpManager;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.common.refit.request.PostRequest;
import com.Free.Drama.giutil.ApiConfig;
import com.Free.Drama.page_ui.collections.bean.CollectionBean;
import com.Free.Drama.page_ui.home.entry.ItemImageBean;
import com.Free.Drama.page_ui.home.tab.bean.BannerBean;
import com.Free.Drama.page_ui.pop.DialogHelper;
import com.Free.Drama.page_ui.videodetail.bean.VideoPlayDataCur;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torlerel.drama.page_ui.home.entry.PlayVideoEntry;
import com.torlerel.drama.video.entity.VideoPlayData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SkitUtils {

    public static long lastTimestamp;
    /**
     * requestFeedByTag gives only TAG_POPULAR and TAG_NEW their own SDK request. Any other value,
     * including TAG_ALL and TAG_OTHER, is sent there as a single category id.
     */
    public static final int TAG_ALL = -1;
    public static final int TAG_NEW = -3;//最新上线

    public static final int TAG_POPULAR = -2;//热播
    public static final int TAG_OTHER = -100;

    /**
     * TYPE_DRAMA is what toShortPlay passes as the fourth ShortPlay argument; toVideoShortPlay
     * passes 0 in that slot.
     */
    public static final int TYPE_SKIT = 1;
    public static final int TYPE_DRAMA = 2;

    /**
     * formatEarn multiplies a coin total by this before formatting it.
     */
    private static double coinRate;
    public static boolean isLoading;
    public static boolean isEnabled;
    /**
     * An empty value makes fetchCachedData go to the server. Each successful response from that
     * request replaces it.
     */
    public static String cachedResult = "";
    /**
     * preloadSkitIds appends ids to these lists as strings, and the shown code never clears them,
     * so a second run adds every id again.
     */
    private static ArrayList<String> popularSkitIds = new ArrayList();
    private static ArrayList<String> newSkitIds = new ArrayList();

    public static ShortPlay.ShortPlayCategory category;



    /**
     * Returns the live list, not a copy, so whatever a caller adds or removes is also in the next
     * upload built by preloadSkitIds.
     */
    static ArrayList getNewSkitIds() {
            return newSkitIds;
    }

    /**
     * Sends skit_id, count (the duration argument), is_record and is_home_page=false. Only a
     * response with code 1 changes local state. Errors and parse failures are logged and nothing
     * else happens.
     */
    public static void addVideoToHistory(String skitId, int duration,int isRecord) {
        Map<String, Object> map = new HashMap<>();
        map.put("skit_id", skitId+AppConstants.EMPTY);
        map.put("count", duration);
        map.put("is_home_page", false);
        map.put("is_record", isRecord);

        String new_json = new Gson().toJson(map);

        PostRequest stringPostRequest = (PostRequest) (com.Free.Drama.common.refit.RetrofitHttpManager.post(ApiConfig.playVideoUrl)).params("business_data", new_json);
        stringPostRequest.execute(new HttpCallback<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("addVideoToHistory=onSuccess", result);

                if (result != null) {

                    try {
                        // Any exception from here down is caught below. Account fields set before
                        // the throwing line stay set; the ones after it are skipped.
                        PlayVideoEntry baseEntry = (PlayVideoEntry) GsonUtils.fromJson(result,   new TypeToken<PlayVideoEntry>() {}.getType());
                        if(baseEntry.getCode()==1){
                            // The raw JSON is read a second time here. getJSONObject throws when
                            // "data" is missing, so no account field is updated. optJSONObject
                            // passes null when bubble_gold_info is absent.
                            JSONObject obj= new JSONObject(result);
                            JSONObject dataJson = obj.getJSONObject("data");
                            UserAccountManager.getInstance().setBubbleGoldInfo(dataJson.optJSONObject("bubble_gold_info"));


                            PlayVideoEntry.DataDTO data = baseEntry.getData();
                            int i = data.getTaskPointNum();
                            UserAccountManager.getInstance().setTaskPointNum(i);
                            UserAccountManager.getInstance().setPlayCount(data.getPlayCount());
                            // Runs after the task point number and play count are stored, so the
                            // refresh starts from the new values.
                            UserAccountManager.getInstance().refreshUserInfo();
                            // The promotion dialog appears only when a tx ratio object exists and
                            // its new ratio is non-zero. It is shown on whatever activity
                            // ActivityTracker currently holds.
                            if (data.getTxRatio() != null && data.getTxRatio().getNewTxRatio() != 0) {
                                DialogHelper.showRatePromoteDialog(ActivityTracker.getInstance().getActivity(), data.getTxRatio());
                            }
                        }

                    }catch (Exception e){
                        LogUtils.log("addVideoToHistory=parseError", e.getMessage());
                    }

                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                LogUtils.log("addVideoToHistory=onError=", e.getMessage());
            }
        });

    }

    /**
     * Both bean types map the same fields: tv id, title, total, description and cover. The last
     * argument gets AppConstants.EMPTY, where toVideoShortPlay passes the language. Any other
     * type, or null, returns null, because instanceof is false for null.
     */
    public static ShortPlay toShortPlay(Object item) {
        if (item instanceof BannerBean.DataDTO.HotSkitDTO) {
            BannerBean.DataDTO.HotSkitDTO skitDTO = (BannerBean.DataDTO.HotSkitDTO) item;
            return new ShortPlay(skitDTO.getTvId(), skitDTO.getTitle(), skitDTO.getTotal(), TYPE_DRAMA, skitDTO.getDesc(), skitDTO.getCoverImage(), AppConstants.EMPTY);
        } else if (item instanceof ItemImageBean.DataDTO.ChoiceSkitsDTO) {
            ItemImageBean.DataDTO.ChoiceSkitsDTO skitDTO = (ItemImageBean.DataDTO.ChoiceSkitsDTO) item;
            return new ShortPlay(skitDTO.getTvId(), skitDTO.getTitle(), skitDTO.getTotal(), TYPE_DRAMA, skitDTO.getDesc(), skitDTO.getCoverImage(), AppConstants.EMPTY );
        }
        return null;
    }

    /**
     * Reapplies the saved preference to an already initialised barrage: it shows the view when the
     * preference is on and stops it when it is off. Channels other than "s1" are left untouched.
     */
    public static void refreshBarrage(IncludeBarrageLlBinding playerPlayBinding) {
        String channel = UserAccountManager.getInstance().getPickChannel();
        if (channel.equals("s1")) {
            boolean isCheck = SharedPrefs.getBoolean("file_user_data", "play_barrage_view", true);
            if (isCheck) {
                // stop() left the view GONE, where its fade-in never runs to make it visible again
                playerPlayBinding.barrageView.setVisibility(View.VISIBLE);
                playerPlayBinding.barrageView.show();
            } else {
                playerPlayBinding.barrageView.stop();
            }
        }
    }

    public static void requestFeedByTvIds(List<Long> longs, PSSDK.FeedListResultListener listener) {
        // The ids go in the second list with no categories. Page 1 with limit equal to the list
        // size asks for all of them in one page, so 3 ids give page 1 and limit 3.
        PSSDK.requestFeedListByCategoryIds(null, longs, 1, longs.size(), listener);
    }

    public static void requestVideoList(Context mContext, boolean isRefresh, int page, boolean isShowLoading, String mTypeStr, ChoiceSkitsCallback getVideoCommonListener) {
        // Passes a null videoTag, so the request carries no sub_type.
        requestChoiceSkits(mContext, isRefresh, page, isShowLoading, mTypeStr, null, getVideoCommonListener);
    }

    /**
     * The callback receives res_data only when the response code is 1. A non-1 code, a parse
     * exception or a network error each deliver null instead.
     */
    public static void requestVideoDetail(String tvId, VideoDetailCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("skit_id", tvId);
        String new_json = new Gson().toJson(map);
        PostRequest stringPostRequest = (PostRequest) (com.Free.Drama.common.refit.RetrofitHttpManager.post(ApiConfig.videoUrl)).params("business_data", new_json);

        stringPostRequest.execute(new HttpCallback<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject data = new JSONObject(result);
                    // optInt yields 0 when "code" is absent, which leads to the null result.
                    int code = data.optInt("code");
                    if (code == 1) {
                        VideoPlayDataCur bean = GsonUtils.getGson().fromJson(result, VideoPlayDataCur.class);
                        VideoPlayDataCur.DataBeans.ResDataBeans res_data = bean.getData().getRes_data();
                        if (callback != null) {
                            callback.onResult(res_data);
                        }
                    } else {
                        if (callback != null) {
                            callback.onResult(null);
                        }
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }

            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        });
    }

    /**
     * For "s1", shows the whole include and sets the view's visibility and the icon from the
     * preference, then wires the icon to toggleBarrage. For any other channel, the barrage is
     * stopped and the include is hidden.
     */
    public static void initBarrage(IncludeBarrageLlBinding playerPlayBinding  ) {
        String channel = UserAccountManager.getInstance().getPickChannel();
        if (channel.equals("s1")) {
            playerPlayBinding.getRoot().setVisibility(View.VISIBLE);
            boolean isCheck = SharedPrefs.getBoolean("file_user_data", "play_barrage_view", true);
            playerPlayBinding.barrageView.setVisibility(isCheck ? View.VISIBLE : View.GONE);
            playerPlayBinding.barrageImg.setImageResource(isCheck ? R.drawable.barrage_on : R.drawable.barrage_off);

            playerPlayBinding.barrageImg.setOnClickListener(v->toggleBarrage(playerPlayBinding, v));
        } else {

            playerPlayBinding.barrageView.stop();
            playerPlayBinding.getRoot().setVisibility(View.GONE);
        }
    }

    public static ShortPlay toVideoShortPlay(VideoPlayData cBean) {
        // intValue keeps only the low 32 bits of the Long tv id, and a null id throws
        // NullPointerException. The type argument is 0 here.
        ShortPlay shortPlay = new ShortPlay(cBean.getTvId().intValue(), cBean.getTitle(), cBean.getTotal(), 0, cBean.getDesc(), cBean.getCoverImage(), cBean.getLang());
        return shortPlay;
    }

    /**
     * For example, -2 calls requestPopularDrama, -3 calls requestNewDrama, and 15 sends the
     * category list [15] with the same page and limit.
     */
    public static void requestFeedByTag(long skitsTag, int page, int limit, PSSDK.FeedListResultListener listener) {
        if (skitsTag == TAG_POPULAR) {//热播
            PSSDK.requestPopularDrama(page, limit, listener);
        } else if (skitsTag == TAG_NEW) {//最新
            PSSDK.requestNewDrama(page, limit, listener);
        } else {
            List<Long> categoryIds = new ArrayList<>();
            categoryIds.add(skitsTag);
            PSSDK.requestFeedListByCategoryIds(categoryIds, null, page, limit, listener);
        }
    }

    /**
     * Stops the barrage only when the preference is on, and leaves visibility as it is.
     * refreshBarrage is what shows it again.
     */
    public static void hideBarrageIfEnabled(IncludeBarrageLlBinding playerPlayBinding) {
        String channel = UserAccountManager.getInstance().getPickChannel();
        if (channel.equals("s1")) {
            boolean isCheck = SharedPrefs.getBoolean("file_user_data", "play_barrage_view", true);
            if (isCheck) {
                playerPlayBinding.barrageView.stop();
            }
        }
    }
    /**
     * Like getNewSkitIds, returns the live list itself.
     */
    static ArrayList getPopularSkitIds() {
            return popularSkitIds;
    }
    // 弹幕显示隐藏
    private static void toggleBarrage(IncludeBarrageLlBinding binding, View it) {
        // Taps rejected by the fast-click check, which is keyed by the view id, do not flip the
        // preference.
        if (ClickUtils.isFastClick(it.getId()))
            return;
        boolean isCheck = SharedPrefs.getBoolean("file_user_data", "play_barrage_view", true);
        isCheck = !isCheck;
        // The new value is stored before the UI changes, so later initBarrage and refreshBarrage
        // calls read the same state. When turning off, the view is stopped before it is set to
        // GONE.
        SharedPrefs.putBoolean("file_user_data", "play_barrage_view", isCheck);
        if (isCheck) {
            binding.barrageImg.setImageResource(R.drawable.barrage_on);
            binding.barrageView.setVisibility(View.VISIBLE);
            binding.barrageView.show();
        } else {
            binding.barrageImg.setImageResource(R.drawable.barrage_off);
            binding.barrageView.stop();
            binding.barrageView.setVisibility(View.GONE);
        }
    }

    /**
     * Invoked only when the response code is 1. The argument may be null if the response had no
     * data.
     */
    public interface ChoiceSkitsCallback {

        void onSuccess(ItemImageBean.DataDTO data);

    }

    /**
     * Receives null for every failure path of requestVideoDetail.
     */
    public interface VideoDetailCallback {
        void onResult(VideoPlayDataCur.DataBeans.ResDataBeans bean);
    }


    /**
     * A null activity drops the runnable without running it. Activity.runOnUiThread runs it at
     * once when already on the UI thread and posts it otherwise.
     */
    public static void runOnUi(FragmentActivity mActivity, Runnable runnable) {
        if (mActivity == null) {
            return;
        }
        mActivity.runOnUiThread(runnable);
    }


    public static String formatEarn(int totalEarn) {


        // For example, coinRate 0.001 and totalEarn 5000 pass 5.0 to formatConverted.
        return FormatUtils.formatConverted(coinRate * totalEarn);
    }

    // 优先返回缓存结果，否则请求服务器
    public static void fetchCachedData(HttpCallback<String> callback, boolean forceServer) {
        // A server request happens when the cache is empty or forceServer is true. The request has
        // no business_data and goes to updateSkitUrl, the endpoint preloadSkitIds also uploads to.
        // Otherwise the callback is called synchronously with the cached string.
        if (TextUtils.isEmpty(cachedResult) || forceServer) {
            RetrofitHttpManager.post(ApiConfig.updateSkitUrl).execute(new HttpCallback<String>() {

                @Override
                public void onError(ApiException e) {

                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    if (callback != null) {
                        callback.onSuccess(t);
                    }
                    // Set after the callback returns, so during the callback cachedResult still
                    // holds the previous value. A null response is stored too, and
                    // TextUtils.isEmpty treats it as empty, so the next call fetches again.
                    cachedResult = t;
                }
            });
        } else {
            if (callback != null) {
                callback.onSuccess(cachedResult);
            }
        }
    }

    /**
     * isRefresh overrides the page with 0, so refresh with page 3 sends page 0. sub_type is sent
     * only for a non-empty videoTag, and is_vpn is 1 or 0. The callback runs only for code 1; a
     * non-1 code shows the server message as a toast instead.
     */
    public static void requestChoiceSkits(Context mContext, boolean isRefresh, int page, boolean isShowLoading, String mTypeStr, String videoTag, ChoiceSkitsCallback callback) {
        page = isRefresh ? 0 : page;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("s_type", mTypeStr);
        if (!TextUtils.isEmpty(videoTag)) {
            map.put("sub_type", videoTag);
        }
        map.put("is_vpn", com.Free.Drama.ba.record.base.SystemUtils.isVpnActive()?1:0);
        String new_json = new Gson().toJson(map);
        PostRequest stringPostRequest = (PostRequest) (com.Free.Drama.common.refit.RetrofitHttpManager.post(ApiConfig.choiceSkitsUrl)).params("business_data", new_json);

        stringPostRequest.execute(new HttpCallback<String>() {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                LogUtils.log("requestChoiceSkits=onError=", e.getMessage());
                // The error event is logged only when the caller asked for a loading indicator.
                if (isShowLoading) EventLogger.trackEvent("u_load_new_page_error", null);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("requestChoiceSkits=onSuccess", result);

                if (result != null) {

                    ItemImageBean baseEntry = (ItemImageBean) GsonUtils.fromJson(result,   new TypeToken<ItemImageBean>() {}.getType());
                    if (baseEntry.getCode() == 1) {
                        ItemImageBean.DataDTO baseEntryData = baseEntry.getData();
                        if (baseEntryData != null) {
                           // Only when data is non-null, extra fields are filled from the raw
                           // response text into the bean the callback receives.
                           ItemImageBean.DataDTO.parseUpperPartFromRaw(result, baseEntryData);
                        }
                        if (callback != null) {
                            callback.onSuccess(baseEntryData);
                        }
                    } else {
                        ToastUtils.show(mContext, baseEntry.getMessage(), Toast.LENGTH_SHORT);
                        if (isShowLoading) EventLogger.trackEvent("u_load_new_page_error", null);
                    }
                }
            }
        });

    }

    /**
     * The single id goes in the same second-list slot that requestFeedByTvIds uses, with page 1
     * and limit 1, whatever the local list is called.
     */
    public static void requestFeedByTvId(long tvId, PSSDK.FeedListResultListener listener) {
        List<Long> categoryIds = new ArrayList<>();
        categoryIds.add(tvId);
        PSSDK.requestFeedListByCategoryIds(null, categoryIds, 1, 1, listener);
    }


    // 提前拉起剧集
    public static void preloadSkitIds() {
        // Any non-zero flag skips the whole chain, including the upload.
        if (com.Free.Drama.giutil.AppConfig.updateSkitsFlag != 0) {
            return;
        }
        // Runs only while AppConfig.updateSkitsFlag is 0. The popular request (page 1, 20 items) chains
        // into the new request (page 1, 500 items), and the upload starts only after both succeed.
        // If either fails, nothing is sent and the lists keep whatever was already added.
        PSSDK.requestPopularDrama(1, 20, new PSSDK.FeedListResultListener() {
            @Override
            public void onSuccess(PSSDK.FeedListLoadResult<ShortPlay> result) {

                for (int i = 0; i < result.dataList.size(); i++) {
                    ShortPlay shortPlay = result.dataList.get(i);
                    // Each id becomes a string and is added to the shared list, not to a fresh
                    // one.
                    popularSkitIds.add(shortPlay.id + AppConstants.EMPTY);
                }

                PSSDK.requestNewDrama(1, 500, new PSSDK.FeedListResultListener() {
                    @Override
                    public void onSuccess(PSSDK.FeedListLoadResult<ShortPlay> result) {
                        for (int i = 0; i < result.dataList.size(); i++) {
                            ShortPlay shortPlay = result.dataList.get(i);
                            newSkitIds.add(shortPlay.id + AppConstants.EMPTY);
                        }
                        Map<String, Object> map = new HashMap<>();
                        // The map holds the static lists themselves. Gson therefore serialises
                        // everything they contain at this moment, including ids from earlier runs.
                        map.put("popular_skits", popularSkitIds);
                        map.put("new_skits", newSkitIds);
                        String new_json = new Gson().toJson(map);
                        PostRequest stringPostRequest = (PostRequest) (com.Free.Drama.common.refit.RetrofitHttpManager.post(ApiConfig.updateSkitUrl)).params("business_data", new_json);

                        stringPostRequest.execute(new HttpCallback<String>() {

                            @Override
                            public void onSuccess(String result) {
                                super.onSuccess(result);
                            }

                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                            }
                        });
                    }

                    @Override
                    public void onFail(PSSDK.ErrorInfo errorInfo) {

                    }
                });


            }

            @Override
            public void onFail(PSSDK.ErrorInfo errorInfo) {

            }
        });
    }


    public interface CollectionCallback {
        void onResult(CollectionBean.DataDTO bean);
    }


}
