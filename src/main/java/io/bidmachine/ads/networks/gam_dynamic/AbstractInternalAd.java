/*
 * Base class for ads that are shown with a ShowListener. show posts the work to the UI thread,
 * where showInternal calls Foussa with Showing and then the subclass onShow. Any Throwable from
 * either call is logged and reported to the ShowListener as an internal BMError instead of
 * escaping to the caller.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class AbstractInternalAd extends Swure {
    public AbstractInternalAd(@NonNull Rhomboid_2 requestParams, @NonNull TaskExecutor unifiedExecutor, @NonNull AdsFormat adsFormat, @NonNull Waterfall.Configuration.AdUnit adUnit, @NonNull InternalAdListener adListener) {
        super(requestParams, unifiedExecutor, adsFormat, adUnit, adListener);
    }

    private void showInternal(Activity activity, ShowListener showListener) {
        try {
            // Runs before onShow, so Foussa gets Showing even when onShow then throws.
            this.Foussa(Swure.Nordelin_2.Showing);
            this.onShow(activity, showListener);
        } catch (Throwable throwable) {
            io.bidmachine.core.Logger.log(throwable);
            showListener.onAdShowFailed(io.bidmachine.utils.BMError.internal("Exception showing InternalAd object", throwable));
        }

    }

    /**
     * Final, so subclasses change showing only through onShow; it may be called from any thread.
     */
    public final void show(@NonNull final Activity activity, @NonNull final ShowListener showListener) {
        io.bidmachine.core.CoreUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AbstractInternalAd.this.showInternal(activity, showListener);
            }
        });
    }

    /**
     * Called only from showInternal on the UI thread; a Throwable thrown here becomes
     * onAdShowFailed rather than a crash.
     */
    @UiThread
    protected abstract void onShow(@NonNull Activity activity, @NonNull ShowListener showListener) throws Throwable;
}
