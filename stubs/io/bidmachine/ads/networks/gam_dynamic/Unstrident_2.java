package io.bidmachine.ads.networks.gam_dynamic;

import android.content.Context;
import android.view.View;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.AdEventListener;
import io.bidmachine.protobuf.Waterfall;

/**
 * Stands in for the v23 version ads' banner base (mangled Unstrident_2; not in the tree):
 * InternalBannerAd under the names that version calls (Watermain loads, Consension destroys,
 * Spermatophyte is the view, Plaisance the show listener, Escalin the main-thread hand-off,
 * Trainpipe and Swure the price info and paid price, Newsdealer the ad unit).
 */
public abstract class Unstrident_2 extends InternalBannerAd {
    protected Unstrident_2(Rhomboid_2 params, TaskExecutor executor, AdsFormat adsFormat,
                           Waterfall.Configuration.AdUnit adUnit, InternalAdListener adListener) {
        super(params, executor, adsFormat, adUnit, adListener);
    }

    public abstract void Watermain(Context context, InternalLoadListener loadListener);

    protected abstract void Consension();

    protected abstract View Spermatophyte();

    @Override
    public void loadAd(Context context, InternalLoadListener loadListener) {
        Watermain(context, loadListener);
    }

    @Override
    protected void destroyAd() {
        Consension();
    }

    @Override
    protected View getAdView() {
        return Spermatophyte();
    }

    protected Waterfall.Configuration.AdUnit Newsdealer() {
        return getAdUnit();
    }

    protected AdEventListener Plaisance() {
        return getShowListener();
    }

    protected void Escalin(Runnable task) {
        runOnMainThread(task);
    }

    protected void Trainpipe(EstimatedPriceResult info) {
        setAdInfo(info);
    }

    protected void Swure(Waterfall.Result.EstimatedPrice price) {
        notifyPaidEvent(price);
    }
}
