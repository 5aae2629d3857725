/*
 * Keeps a process-wide static list of ShortPlay items and hands it to callers through Callback.
 * fetchPlays first prunes every play listed in ExcludedPlays from the cache. It answers from the
 * cache when the cache is non-empty or noMoreData is set, and otherwise calls requestPlays.
 * requestPlays loads one feed page through SkitUtils, removes excluded plays, stores the result
 * and sets noMoreData when nothing is left. When the retention popup AB value is "s0", both entry
 * points report failure without loading, and clear resets all state so the next fetch requests
 * again.
 */
package com.torlerel.drama.page_ui.video.back;

import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.page_ui.home.util.SkitUtils;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.ArrayList;

import playfilter.ExcludedPlays;

public class VideoBackCache {

	// 保存获取到的数据
	private static ArrayList<ShortPlay> cachedPlays;
	/**
	 * Set back to 0 by clear.
	 */
	public static Long cursorId = 0L;
	/**
	 * Once true, fetchPlays answers without requesting (possibly with a null or empty list) until
	 * clear resets it.
	 */
	private static boolean noMoreData = false;

	private static boolean isSameId(long id, ShortPlay it) {
		return it.id == id;
	}


	/**
	 * 获取短剧数据
	 */
	public static void fetchPlays(VideoBackCache.Callback startCallback) {

		if("s0".equals(UserAccountManager.getInstance().getRetentionPopupAb())){
			if (startCallback != null) {
				startCallback.onFail(null);
			}
			return;
		}


		//从缓存中移除列表里的剧
		ArrayList<ExcludedPlays.Entry> newPermissionSkits = ExcludedPlays.getList();
		// Each excluded id removes every cached play carrying it. For example, with excluded ids 5
		// and 9, all plays with either id are dropped.
		if(cachedPlays != null && !newPermissionSkits.isEmpty()){ //有数据
			for (int i = 0; i < newPermissionSkits.size(); i++) {
				long noPermissionId = newPermissionSkits.get(i).play.id;
				cachedPlays.removeIf(it -> isSameId(noPermissionId, it));
			}
		}

		//有缓存或没有更多数据时直接回调，不再请求
		if ((cachedPlays != null && !cachedPlays.isEmpty()) || noMoreData) {
			// This path can deliver null or an empty list when it was reached through noMoreData.
			if (startCallback != null) {
				startCallback.onSuccess(cachedPlays);
			}
			return;
		}
		requestPlays(startCallback);


	}


	/**
	 * 请求短剧列表
	 */
	public static void requestPlays(VideoBackCache.Callback Closable) {

		try {

			if("s0".equals(UserAccountManager.getInstance().getRetentionPopupAb())){
				if (Closable != null) {
					Closable.onFail(null);
				}
				return;
			}
			//缓存为空时请求
			if (cachedPlays == null || cachedPlays.isEmpty()) {
				// The caller's callback is reached from this listener, not when requestPlays
				// returns.
				SkitUtils.requestFeedByTag(-2, 1, 200, new PSSDK.FeedListResultListener() {
					@Override
					public void onSuccess(PSSDK.FeedListLoadResult<ShortPlay> success) {
						//移除列表里的剧
						ArrayList<ExcludedPlays.Entry> newPermissionSkits = ExcludedPlays.getList();
						if(!newPermissionSkits.isEmpty()){ //有数据
							for (int i = 0; i < newPermissionSkits.size(); i++) {
								long noPermissionId = newPermissionSkits.get(i).play.id;
								success.dataList.removeIf(it -> isSameId(noPermissionId, it));
							}
						}

						// The cache now holds the feed's own result list, after pruning.
						setCachedPlays((ArrayList<ShortPlay>) success.dataList);
						if (getCachedPlays() != null && !getCachedPlays().isEmpty()) {


							if (Closable != null) {
								Closable.onSuccess(getCachedPlays());
							}
						} else {
							// An empty result, even if pruning emptied it, sets noMoreData so
							// later fetchPlays calls stop requesting.
							setNoMoreData(true);
							if (Closable != null) {
								Closable.onFail(null);
							}
						}
					}

					@Override
					public void onFail(PSSDK.ErrorInfo fail) {
						if (Closable != null) {
							Closable.onFail(null);
						}
					}
				});
			}else{//已有缓存
				// A filled cache is returned as is, without the exclusion pruning that fetchPlays
				// does.
				if (Closable != null) {
					Closable.onSuccess(cachedPlays);
				}
			}

		}catch (Exception e){
			// Any exception thrown while starting the request is reported as onFail(null).
			if (Closable != null) {
				Closable.onFail(null);
			}
		}



	}

	static void setCachedPlays(ArrayList<ShortPlay> plays) {
		cachedPlays = plays;
	}

	static ArrayList<ShortPlay> getCachedPlays() {
		return cachedPlays;
	}

	public static void clear() {
		// Resetting all three fields makes the next fetchPlays go back to the network.
		cachedPlays = null;
		cursorId = 0L;
		noMoreData = false;
	}

	// 回调接口
	public interface Callback {
		void onSuccess(ArrayList<ShortPlay> plays);

		void onFail(PSSDK.ErrorInfo error);
	}

	static void setNoMoreData(boolean noMoreData) {
		VideoBackCache.noMoreData = noMoreData;
	}
}
