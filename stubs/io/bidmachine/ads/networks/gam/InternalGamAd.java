package io.bidmachine.ads.networks.gam;

import android.content.Context;

import io.bidmachine.AdsFormat;
import io.bidmachine.core.CoreUtils;
import io.bidmachine.utils.BMError;

import java.util.Map;

/**
 * Stands in for the GAM adapter's ad base (not in the tree; mangled there as Medievally_2,
 * Foussa_2): the state and unit data GamLoader reads, and the load and destroy that the
 * per-version ads fill in on the main thread. A loaded ad stays valid for the loader's expiration
 * time; show marks a banner handed out for showing.
 */
public abstract class InternalGamAd {

    public enum State { Idle, Loading, Loaded, Failed, Showing, Closed, Destroyed }

    private final GamLoader loader;
    private final AdsFormat adsFormat;
    private final GamUnitData unitData;
    private volatile State state = State.Idle;
    private volatile long loadedAtMs;
    private AdEventListener showListener;

    protected InternalGamAd(GamLoader loader, AdsFormat adsFormat, GamUnitData unitData) {
        this.loader = loader;
        this.adsFormat = adsFormat;
        this.unitData = unitData;
    }

    protected abstract void loadAd(Context context, InternalAdLoadListener listener) throws Throwable;

    protected abstract void destroyAd();

    public final void load(Context context, InternalAdLoadListener listener) {
        setState(State.Loading);
        CoreUtils.runOnUiThread(() -> {
            try {
                loadAd(context, new InternalAdLoadListener() {
                    @Override
                    public void onAdLoaded(InternalGamAd ad) {
                        listener.onAdLoaded(ad);
                    }

                    @Override
                    public void onAdLoadFailed(InternalGamAd ad, BMError error) {
                        setState(State.Failed);
                        listener.onAdLoadFailed(ad, error);
                    }
                });
            } catch (Throwable t) {
                setState(State.Failed);
                listener.onAdLoadFailed(this, BMError.internal("Exception loading InternalGAM object", t));
            }
        });
    }

    /** Called by the per-version ad once the SDK ad is in hand. */
    public void onLoaded() {
        loadedAtMs = System.currentTimeMillis();
        setState(State.Loaded);
    }

    public boolean isValid() {
        long ttl = loader.getExpirationTimeMs();
        return state == State.Loaded && (ttl <= 0 || System.currentTimeMillis() - loadedAtMs < ttl);
    }

    public void destroy() {
        setState(State.Destroyed);
        CoreUtils.runOnUiThread(this::destroyAd);
    }

    /** The listener a shown ad (a banner on screen) reports its impression and clicks to; null until one is set. */
    public void setShowListener(AdEventListener showListener) {
        this.showListener = showListener;
    }

    public AdEventListener getShowListener() {
        return showListener;
    }

    /** A banner handed out to be shown. */
    public void show() {
        setState(State.Showing);
    }

    /** The showing adapter is paused; the placeholder ads have nothing running to pause. */
    public void pause() {
    }

    public void markClosed() {
        setState(State.Closed);
    }

    protected void setState(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }

    public float getPrice() {
        return unitData.getPrice();
    }

    public String getAdUnitId() {
        return unitData.getAdUnitId();
    }

    public AdsFormat getFormat() {
        return adsFormat;
    }

    public GamUnitData getUnitData() {
        return unitData;
    }

    protected GamLoader getLoader() {
        return loader;
    }

    protected String getRequestAgent() {
        return loader.getRequestAgent();
    }

    protected Map<String, String> getCustomTargeting() {
        return unitData.getCustomTargeting();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + adsFormat + ", " + getAdUnitId() + ", " + getPrice() + ")";
    }
}
