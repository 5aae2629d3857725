/*
 * Wraps one loaded ad from one of several ad networks behind the CachedAd interface, with a public
 * field for each network and format. Most constructors fill one of those fields, and the non-MAX
 * ones also attach an AdInfo. Price, code, id and report parameters are read from that AdInfo and
 * fall back to defaults when it is absent. isValid combines an age window measured from createTime
 * with the network's own readiness check, chosen by AdInfo.source and the slot's ad type. Showing
 * and closing are handed to ShowAdTask and CloseBannerTask on the UI thread, and the stored
 * listener is read by event bridges such as BigoRewardListener.
 */
package mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ads.core.CachedAd;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd;

import java.util.HashMap;

import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.RewardVideoAd;

/**
 * 广告封装，用于区分不同平台广告
 */
public final class AdHolder implements CachedAd {

    /**
     * 展示监听
     */
    public CachedAd.AdListener listener;


    /**MAX----------------*/
    public MaxAd maxAd;
    /**
     * isValid chooses among these MAX objects by the slot's ad type: 9 selects the app-open ad, 6
     * the interstitial, and any other value the rewarded ad.
     */
    public MaxInterstitialAd maxInterstitialAd;
    public MaxRewardedAd maxRewardedAd;
    public MaxAppOpenAd maxAppOpenAd;
    public MaxAdView maxAdView;

    /**BG  -------------*/
    public RewardVideoAd bigoRewardVideoAd;
    public InterstitialAd bigoInterstitialAd;


    /**PG  -------------*/
    public PAGInterstitialAd pagInterstitialAd;

    public PAGRewardedAd pagRewardedAd;

    /**米拓宾  -------------*/
    public MBNewInterstitialHandler mbInterstitialHandler;
    public MBRewardVideoHandler mbRewardHandler;
    public MBBidRewardVideoHandler mbBidRewardHandler;
    public MBBidNewInterstitialHandler mbBidInterstitialHandler;
    /**
     * Only the two bid-handler constructors set this, alongside whichever bid handler they were
     * given.
     */
    public BidResponsed bidResponsed;


    /**
     * No constructor sets the Kwai or LevelPlay fields, so they must be assigned directly after
     * construction before isValid can check them.
     */
    public com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAd kwaiInterstitialAd;//插屏      kwai
    public com.kwai.network.sdk.loader.business.reward.data.RewardedAd kwaiRewardAd;//视频      kwai

    public LevelPlayRewardedAd levelPlayRewardedAd;
    public LevelPlayInterstitialAd levelPlayInterstitialAd;


    /**
     * Null when a MAX constructor or the platform-only constructor was used; getPrice, getCode,
     * getId and getReportParams then return defaults, and isValid uses the fixed ten-minute
     * window.
     */
    public AdInfo adInfo;

    public boolean cacheEnabled; /*!< 缓存设置开关 */
    public final String platform; /*!< 平台来源 */

    /**
     * 创建时间
     */
    public long createTime = System.currentTimeMillis();

    /**
     * 展示时间
     */
    public long showTime;
    public boolean clicked;


    /**
     * Bound to the main looper when the holder is created, so tasks posted by postShow run on the
     * UI thread whichever thread calls it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdHolder(String platform) {
        this.platform = platform;
    }

    public AdHolder(String platform, MaxAdView maxAdView) {
        this.platform = platform;
        this.maxAdView = maxAdView;
        adInfo = null;
    }

    public AdHolder(String platform, MaxInterstitialAd maxInterstitialAd) {
        this.platform = platform;
        this.maxInterstitialAd = maxInterstitialAd;
        adInfo = null;
    }

    public AdHolder(String platform, MaxRewardedAd maxRewardedAd) {
        this.platform = platform;
        this.maxRewardedAd = maxRewardedAd;
        adInfo = null;
    }

    public AdHolder(String platform, MaxAppOpenAd maxAppOpenAd) {
        this.platform = platform;
        this.maxAppOpenAd = maxAppOpenAd;
        adInfo = null;
    }

    /**
     * The Bigo constructors fix platform to "bigo", but isValid branches on adInfo.source, so the
     * readiness check applies only when that source also reads "bigo".
     */
    public AdHolder(RewardVideoAd rewardVideoAd, AdInfo adInfo) {
        platform = "bigo";
        this.bigoRewardVideoAd = rewardVideoAd;
        this.adInfo = adInfo;
    }

    public AdHolder(InterstitialAd interstitialAd, AdInfo adInfo) {
        platform = "bigo";
        this.bigoInterstitialAd = interstitialAd;
        this.adInfo = adInfo;
    }

    /**
     * The Mintegral constructors fix platform to "mtg"; isValid queries only the two bid handlers
     * for readiness.
     */
    public AdHolder(MBBidNewInterstitialHandler mbBidNewInterstitialHandler, BidResponsed bidResponsed, AdInfo adInfo) {
        platform = "mtg";
        this.mbBidInterstitialHandler = mbBidNewInterstitialHandler;
        this.bidResponsed = bidResponsed;
        this.adInfo = adInfo;
    }

    public AdHolder(MBBidRewardVideoHandler mbBidRewardVideoHandler, BidResponsed bidResponsed, AdInfo adInfo) {
        platform = "mtg";
        this.mbBidRewardHandler = mbBidRewardVideoHandler;
        this.bidResponsed = bidResponsed;
        this.adInfo = adInfo;
    }


    public AdHolder(MBNewInterstitialHandler mbNewInterstitialHandler, AdInfo adInfo) {
        platform = "mtg";
        this.mbInterstitialHandler = mbNewInterstitialHandler;
        this.adInfo = adInfo;
    }

    public AdHolder(MBRewardVideoHandler mbRewardVideoHandler, AdInfo adInfo) {
        platform = "mtg";
        this.mbRewardHandler = mbRewardVideoHandler;
        this.adInfo = adInfo;
    }

    /**
     * For PAG the platform comes from the caller; isValid recognises the sources "pgl" and "pgm".
     */
    public AdHolder(PAGRewardedAd pagRewardedAd, AdInfo adInfo, String source) {
        platform = source;
        this.pagRewardedAd = pagRewardedAd;
        this.adInfo = adInfo;
    }

    public AdHolder(PAGInterstitialAd pagInterstitialAd, AdInfo adInfo, String source) {
        platform = source;
        this.pagInterstitialAd = pagInterstitialAd;
        this.adInfo = adInfo;
    }

    @Override
    public final PAGInterstitialAd getPagInterstitialAd() {
        return pagInterstitialAd;
    }

    @Override
    public final PAGRewardedAd getPagRewardedAd() {
        return pagRewardedAd;
    }

    /**
     * 设置缓存开关
     */
    @Override
    public final void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public final boolean isCacheEnabled() {
        return cacheEnabled;
    }

    @Override
    public final AdInfo getAdInfo(String sid) {
        // The sid argument is ignored; this holder's own adInfo is returned, which may be null.
        return adInfo;
    }

    @Override
    public final double getPrice() {
        return adInfo != null ? adInfo.price : 0;
    }

    @Override
    public final String getCode() {
        return adInfo == null ? "" : adInfo.code;
    }

    @Override
    public final void setListener(CachedAd.AdListener listener) {
        this.listener = listener;
    }

    /**
     * 获取广告来源渠道
     */
    @Override
    public final String source() {
        return platform;
    }

    /**
     * 获取缓存时长
     */
    @Override
    public final String getCacheTime() {
        // The elapsed milliseconds are divided as a long, so 65,432 ms since creation yields "65".
        return "" + (System.currentTimeMillis() - createTime) / 1000;
    }

    /**
     * 成功入库时间
     */
    @Override
    public final void setCreateTime(long time) {
        // Moving createTime restarts both the age window checked by isValid and the count reported
        // by getCacheTime.
        createTime = time;
    }


    @Override
    public final String getId() {
        // Returns the AdInfo source, which can differ from source(), since that returns the
        // constructor's platform.
        return adInfo != null ? adInfo.source : "";
    }

    /**
     * 广告是否有效
     */
    @Override
    public final boolean isValid() {
        boolean isReady = false;
        try {
            // The default window is ten minutes, that is 600,000 ms, and it is the only rule when
            // there is no AdInfo.
            long maxAge = 1000 * 60 * 10;
            if (adInfo == null)//非sdk渠道，全部10分钟
            {
                isReady = (System.currentTimeMillis() - createTime) <= maxAge;
            } else {
                if (adInfo.validDuration > 0) {
                    // validDuration is in milliseconds and replaces the default only when
                    // positive; with 300,000 and an ad created 400,000 ms ago, the age check gives
                    // false.
                    maxAge = adInfo.validDuration;
                }
                isReady = (System.currentTimeMillis() - createTime) <= maxAge;

                // For a recognised source, a readiness call replaces the age result, so an aged ad
                // can still report valid and a fresh one invalid.
                int ad_type = adload.AdLoader.getAdType(adInfo.slotId);
                if ("mx".equals(adInfo.source)) {
                    if (9 == ad_type) {
                        if (maxAppOpenAd != null) {
                            isReady = maxAppOpenAd.isReady();
                        }
                    } else if (6 == ad_type) {
                        if (maxInterstitialAd != null) {
                            isReady = maxInterstitialAd.isReady();
                        }
                    } else {
                        if (maxRewardedAd != null) {
                            isReady = maxRewardedAd.isReady();
                        }
                    }
                } else if ("bigo".equals(adInfo.source)) {
                    if (6 == ad_type) {
                        if (bigoInterstitialAd != null) {
                            // Bigo reports expiry rather than readiness, so the holder is valid
                            // when the ad is not expired.
                            isReady = bigoInterstitialAd.isExpired();
                            isReady = !isReady;
                        }
                    } else {
                        if (bigoRewardVideoAd != null) {
                            isReady = bigoRewardVideoAd.isExpired();
                            isReady = !isReady;
                        }
                    }
                } else if ("mtg".equals(adInfo.source)) {
                    // If both bid handlers are set, the interstitial check runs last and its
                    // answer wins; with neither set, the age result stands.
                    if (mbBidRewardHandler != null) {
                        isReady = mbBidRewardHandler.isBidReady();
                    }
                    if (mbBidInterstitialHandler != null) {
                        isReady = mbBidInterstitialHandler.isBidReady();
                    }
                } else if ("lvp".equals(adInfo.source)) {
                    if (6 == ad_type) {
                        isReady = levelPlayInterstitialAd.isAdReady();
                    } else {
                        isReady = levelPlayRewardedAd.isAdReady();
                    }
                } else if ("kw".equals(adInfo.source)) {
                    if (6 == ad_type) {
                        isReady = kwaiInterstitialAd.isReady();
                    } else {
                        isReady = kwaiRewardAd.isReady();
                    }

                } else if ("pgl".equals(adInfo.source) || "pgm".equals(adInfo.source)) {
                    if (6 == ad_type) {
                        isReady = pagInterstitialAd.isReady();
                    } else {
                        isReady = pagRewardedAd.isReady();
                    }
                }
            }

        } catch (Exception ignored) {
        }
        // Any exception from an SDK call lands in the empty catch, leaving isReady at its last
        // assigned value, usually the age result.
        return isReady;
    }

    @Override
    public final InterstitialAd getBigoInterstitialAd() {
        return bigoInterstitialAd;
    }

    @Override
    public final RewardVideoAd getBigoRewardVideoAd() {
        return bigoRewardVideoAd;
    }

    @Override
    public final MBBidNewInterstitialHandler getMbBidInterstitialHandler() {
        return mbBidInterstitialHandler;
    }

    @Override
    public final MBBidRewardVideoHandler getMbBidRewardHandler() {
        return mbBidRewardHandler;
    }

    @Override
    public final BidResponsed getBidResponsed() {
        return bidResponsed;
    }

    @Override
    public final MaxAd getMaxAd() {
        return maxAd;
    }

    @Override
    public final com.kwai.network.sdk.loader.business.reward.data.RewardedAd getKwaiRewardAd() {
        return kwaiRewardAd;
    }

    @Override
    public final CachedAd.AdListener getListener() {
        return listener;
    }


    @Override
    public final com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAd getKwaiInterstitialAd() {
        return kwaiInterstitialAd;
    }

    @Override
    public final void postShow(final Activity activity, final ViewGroup viewGroup) {

        long slotId = adInfo.slotId;
        double bid = adInfo.price;

        // Closing is queued on the main-looper handler rather than run inline.
        mainHandler.post(new CloseBannerTask(this, viewGroup));
    }

    @Override
    public final void showOnUiThread(final Activity activity, final ViewGroup viewGroup) {
        long slotId = adInfo.slotId;
        double bid = adInfo.price;

        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise.
        activity.runOnUiThread(new ShowAdTask(this, activity, viewGroup));
    }

    /**
     * 获取上报参数
     */
    @Override
    public final HashMap getReportParams() {
        // With no adInfo an empty map is returned. Otherwise it holds price, slotId, unitId,
        // bidResult, bidInfo and source, under keys built from common.ReportKeys.
        HashMap map = new HashMap();
        if (adInfo == null)
            return map;
        {
            // Each key is concatenated from the ReportKeys part arrays on every call, and AdInfo
            // fields that were never set go in as null values, which HashMap accepts.
            map.put((common.ReportKeys.PARTS[2] + common.ReportKeys.EXTRA_PARTS[0]) + common.ReportKeys.PARTS[12], adInfo.price);
            map.put((common.ReportKeys.EXTRA_PARTS[3] + common.ReportKeys.PARTS[11] + common.ReportKeys.PARTS[14] + common.ReportKeys.EXTRA_PARTS[4] + common.ReportKeys.PARTS[25] + common.ReportKeys.PARTS[8]) + common.ReportKeys.PARTS[3], adInfo.slotId);
            map.put(common.ReportKeys.unitIdKey(), adInfo.unitId);
            map.put((common.ReportKeys.PARTS[3] + common.ReportKeys.EXTRA_PARTS[3]) + common.ReportKeys.EXTRA_PARTS[0], adInfo.bidResult);
            map.put((common.ReportKeys.EXTRA_PARTS[0] + common.ReportKeys.PARTS[11] + common.ReportKeys.PARTS[0] + common.ReportKeys.PARTS[2] + common.ReportKeys.PARTS[4] + common.ReportKeys.PARTS[12] + common.ReportKeys.PARTS[4] + common.ReportKeys.PARTS[13] + common.ReportKeys.EXTRA_PARTS[4] + common.ReportKeys.PARTS[25] + common.ReportKeys.PARTS[8] + common.ReportKeys.PARTS[3]), adInfo.bidInfo);
            map.put(common.ReportKeys.sourceKey(), adInfo.source);
        }
        return map;
    }


}
