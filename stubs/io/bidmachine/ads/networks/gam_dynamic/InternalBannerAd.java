package io.bidmachine.ads.networks.gam_dynamic;

import android.content.Context;
import android.view.View;

import java.util.Map;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.AdEventListener;
import io.bidmachine.core.CoreUtils;
import io.bidmachine.protobuf.Waterfall;

/**
 * Stands in for the dynamic GAM adapter's internal banner ad (not in the tree): its view, its
 * params, the custom params it was loaded with, and its shown and destroy steps. It is also the
 * shared base of the per-version banner bases (BaseVersionAd, BaseNetworkAd, Unstrident_2): the ad
 * unit id, main-thread hand-off, the price info of the load and the price of the last paid event,
 * the show listener the view's impression and clicks go to, and the destroy step on the main thread.
 */
public abstract class InternalBannerAd extends Swure {
    /** The banner's own params: whether it reports its own callbacks over the network's. */
    public static final class Params {
        private final boolean overrideCallbacks;

        public Params(boolean overrideCallbacks) {
            this.overrideCallbacks = overrideCallbacks;
        }

        public boolean getOverrideCallbacks() {
            return overrideCallbacks;
        }
    }

    private final Params params;
    private volatile EstimatedPriceResult adInfo;
    private volatile Waterfall.Result.EstimatedPrice paidPrice;
    private volatile AdEventListener showListener;

    protected InternalBannerAd(Rhomboid_2 requestParams, TaskExecutor executor,
                               Waterfall.Configuration.AdUnit adUnit, InternalAdListener adListener, Params params) {
        super(requestParams, executor, AdsFormat.Banner, adUnit, adListener);
        this.params = params;
    }

    /** A version's banner: the network reports its own impression (no callback override). */
    protected InternalBannerAd(Rhomboid_2 requestParams, TaskExecutor executor, AdsFormat adsFormat,
                               Waterfall.Configuration.AdUnit adUnit, InternalAdListener adListener) {
        super(requestParams, executor, adsFormat, adUnit, adListener);
        this.params = new Params(false);
    }

    /** Loads the SDK's banner on the main thread, telling the listener. */
    public abstract void loadAd(Context context, InternalLoadListener loadListener);

    protected abstract View getAdView();

    /** Releases the SDK's view; called on the main thread by destroy. */
    protected void destroyAd() {
    }

    public Params getParams() {
        return params;
    }

    public Map<String, Object> getCustomParamsMap() {
        return new java.util.HashMap<>(getAdUnit().getCustomTargetingMap());
    }

    public String getAdUnitId() {
        return getAdUnit().getAdUnitId();
    }

    protected void runOnMainThread(Runnable task) {
        CoreUtils.runOnUiThread(task);
    }

    protected void setAdInfo(EstimatedPriceResult adInfo) {
        this.adInfo = adInfo;
        Foussa(Nordelin_2.Loaded);
    }

    public EstimatedPriceResult getAdInfo() {
        return adInfo;
    }

    protected void notifyPaidEvent(Waterfall.Result.EstimatedPrice price) {
        paidPrice = price;
    }

    /** The price of the last paid event, else the one read at load, else null. */
    public Waterfall.Result.EstimatedPrice getEstimatedPrice() {
        EstimatedPriceResult info = adInfo;
        return paidPrice != null ? paidPrice : info != null ? info.getEstimatedPrice() : null;
    }

    public void setShowListener(AdEventListener showListener) {
        this.showListener = showListener;
    }

    public AdEventListener getShowListener() {
        return showListener;
    }

    public void onAdShown() {
        getInternalAdListener().onAdShown(this);
    }

    public void destroy() {
        Foussa(Nordelin_2.Destroyed);
        runOnMainThread(this::destroyAd);
    }
}
