package io.bidmachine.ads.networks.gam_dynamic;

import android.content.Context;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

/**
 * Stands in for the dynamic GAM adapter's internal ad base (mangled Swure; not in the tree): what
 * the ad was made from (network params, executor, format, waterfall ad unit, listener), its load
 * and its state, which AbstractInternalAd moves on.
 */
public abstract class Swure {
    public enum Nordelin_2 { Idle, Loading, Loaded, Showing, Closed, Destroyed }

    private final Rhomboid_2 requestParams;
    private final TaskExecutor executor;
    private final AdsFormat adsFormat;
    private final Waterfall.Configuration.AdUnit adUnit;
    private final InternalAdListener adListener;
    private volatile Nordelin_2 state = Nordelin_2.Idle;

    protected Swure(Rhomboid_2 requestParams, TaskExecutor executor, AdsFormat adsFormat,
                    Waterfall.Configuration.AdUnit adUnit, InternalAdListener adListener) {
        this.requestParams = requestParams;
        this.executor = executor;
        this.adsFormat = adsFormat;
        this.adUnit = adUnit;
        this.adListener = adListener;
    }

    /** Loads the SDK's ad, telling the listener. */
    public abstract void loadAd(Context context, InternalLoadListener loadListener);

    /** Moves the ad to the state. */
    protected void Foussa(Nordelin_2 state) {
        this.state = state;
    }

    public Nordelin_2 getState() {
        return state;
    }

    public Rhomboid_2 getRequestParams() {
        return requestParams;
    }

    public TaskExecutor getExecutor() {
        return executor;
    }

    public AdsFormat getAdsFormat() {
        return adsFormat;
    }

    public Waterfall.Configuration.AdUnit getAdUnit() {
        return adUnit;
    }

    public InternalAdListener getInternalAdListener() {
        return adListener;
    }
}
