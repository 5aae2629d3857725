package Seltetro;

import Cleansable.AdListener;
import Cleansable.AdRequest;

import com.kwai.network.sdk.loader.business.reward.data.Achakzai_2;
import com.kwai.network.sdk.loader.business.reward.data.Synenia_2;

/**
 * 激励视频广告请求
 *
 */
public interface RewardAdRequest extends AdRequest<Synenia_2,
        AdListener<Synenia_2>,
        Achakzai_2> {
}
