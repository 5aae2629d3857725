/*
 * Base for fullscreen ads that must be shown on the UI thread. show posts the work to that thread.
 * There, the ad is marked Showing and the subclass's showAd is called. Any throwable from showAd
 * is logged and reported to the listener as an internal show failure, so it does not propagate to
 * the caller.
 */
package io.bidmachine.ads.networks.gam;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import io.bidmachine.AdsFormat;
import io.bidmachine.core.CoreUtils;

public abstract class GamFullscreenAd extends InternalGamAd {

    public GamFullscreenAd(@NonNull GamLoader loader,
                           @NonNull AdsFormat adsFormat,
                           @NonNull GamUnitData unitData) {
        super(loader, adsFormat, unitData);
    }

    @UiThread
    protected abstract void showAd(@NonNull Activity activity, @NonNull FullscreenAdEventListener listener)
            throws Throwable;

    /**
     * The state is set to Showing before the subclass is called, so it is already Showing when
     * showAd runs.
     */
    private void showAdSafely(Activity activity, FullscreenAdEventListener listener) {
        try {
            setState(State.Showing);
            showAd(activity, listener);
        } catch (Throwable t) {
            io.bidmachine.core.Logger.log(t);
            listener.onAdShowFailed(io.bidmachine.utils.BMError.internal(
                    "Exception showing InternalGAM object", t));
        }
    }

    public final void show(@NonNull Activity activity, @NonNull FullscreenAdEventListener listener) {
        CoreUtils.runOnUiThread(() -> showAdSafely(activity, listener));
    }

}
