/*
 * Maps the method names a version's banner uses onto InternalBannerAd's own: getView,
 * getAdCallback, runOnMain, setPriceInfo and setEstimatedPrice each pass straight through.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import android.view.View;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.AdEventListener;
import io.bidmachine.protobuf.Waterfall;

/** Stands in for the v21 version ads' banner base (not in the tree): InternalBannerAd under the names that version calls. */
public abstract class BaseVersionAd extends InternalBannerAd {
    protected BaseVersionAd(Rhomboid_2 params, TaskExecutor executor, AdsFormat adsFormat,
                            Waterfall.Configuration.AdUnit adUnit, InternalAdListener adListener) {
        super(params, executor, adsFormat, adUnit, adListener);
    }

    protected abstract View getView();

    @Override
    protected View getAdView() {
        return getView();
    }

    protected AdEventListener getAdCallback() {
        return getShowListener();
    }

    protected void runOnMain(Runnable task) {
        runOnMainThread(task);
    }

    protected void setPriceInfo(EstimatedPriceResult priceInfo) {
        setAdInfo(priceInfo);
    }

    protected void setEstimatedPrice(Waterfall.Result.EstimatedPrice price) {
        notifyPaidEvent(price);
    }
}
