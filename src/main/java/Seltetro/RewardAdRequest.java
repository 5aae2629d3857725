package Seltetro;

import com.kwai.network.sdk.loader.common.interf.AdLoadCallbacks.LoadListener;
import com.kwai.network.sdk.loader.common.interf.AdRequest;

import com.kwai.network.sdk.loader.business.reward.data.RewardedAdData;
import com.kwai.network.sdk.loader.business.reward.data.RewardedAdLoader;

/**
 * 激励视频广告请求
 *
 */
public interface RewardAdRequest extends AdRequest<RewardedAdLoader,
        LoadListener<RewardedAdLoader>,
        RewardedAdData> {
}
