/*
 * Maps events from a Ralbetec_2 MRAID interstitial onto a UnifiedFullscreenCallback. It keeps the
 * context, callback and optional OMSDK measurer given at construction. Clicks are reported and
 * their URL is opened through Obia_2 with the stored context, while the privacy sheet prefers the
 * interstitial's own context. On close it asks the interstitial whether the ad finished and tears
 * down the measurer in that case.
 */
package io.bidmachine.ads.networks.mraid;

import unified.UnifiedFullscreenCallback;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.iab.mraid.Atacameno_2;
import io.bidmachine.iab.mraid.Ralbetec_2;
import io.bidmachine.measurer.MraidOMSDKAdMeasurer;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.rendering.utils.Obia_2;
import io.bidmachine.Executable;
import io.bidmachine.utils.Conversions;

import io.bidmachine.utils.Iab.IabError;

class MraidInterstitialListener implements Atacameno_2 {

    /**
     * Used to open click URLs and as the fallback context for the privacy sheet.
     */
    @NonNull
    private final Context context;
    @NonNull
    private final UnifiedFullscreenCallback callback;
    /**
     * May be null, in which case closing skips measurer teardown.
     */
    @Nullable
    private final MraidOMSDKAdMeasurer omsdkAdMeasurer;

    MraidInterstitialListener(@NonNull Context context, @NonNull UnifiedFullscreenCallback callback, @Nullable MraidOMSDKAdMeasurer omsdkAdMeasurer) {
        this.context = context;
        this.callback = callback;
        this.omsdkAdMeasurer = omsdkAdMeasurer;
    }

    @Override
    public void Floey(@NonNull Ralbetec_2 mraidInterstitial, @NonNull String url) {
        // Intentional override
    }

    @Override
    public void Ralbetec(@NonNull Ralbetec_2 mraidInterstitial, @NonNull IabError iabError) {
        // The IabError is dropped; expiry is reported without it.
        callback.onAdExpired();
    }

    @Override
    public void Consension(@NonNull Ralbetec_2 mraidInterstitial, @NonNull IabError iabError) {
        // The error is converted by Zenvirio_2.Nordelin before it reaches the callback,
        // here and in the load-failure path.
        callback.onAdShowFailed(Conversions.toError(iabError));
    }

    @Override
    public void Delicto(@NonNull Ralbetec_2 mraidInterstitial, @NonNull IabError iabError) {
        // Load failures use the same Conversions.toError step as show failures in Consension.
        callback.onAdLoadFailed(Conversions.toError(iabError));
    }

    @Override
    public void Nordelin(@NonNull Ralbetec_2 mraidInterstitial, @NonNull String url, @NonNull final io.bidmachine.iab.utils.Ralbetec_2 iabCallback) {
        // Reports the click, then opens the URL via Obia_2.Freakpot; iabCallback.Nordelin() runs
        // when the Executable fires, whatever its Boolean.
        callback.onAdClicked();
        Obia_2.Freakpot(
                context,
                url,
                (Executable<Boolean>) result -> iabCallback.Nordelin());
    }

    @Override
    public void Zenvirio(@NonNull Ralbetec_2 mraidInterstitial, @NonNull String url, @NonNull final io.bidmachine.iab.utils.Ralbetec_2 iabCallback) {
        callback.onAdClicked();
        // The names cross here: this Zenvirio event uses Obia_2.Atacameno, and the Atacameno event
        // below uses Obia_2.Zenvirio.
        Obia_2.Atacameno(
                context,
                url,
                (Executable<Boolean>) result -> iabCallback.Nordelin());
    }

    @Override
    public void Atacameno(@NonNull Ralbetec_2 mraidInterstitial, @NonNull String url, @NonNull final io.bidmachine.iab.utils.Ralbetec_2 iabCallback) {
        callback.onAdClicked();
        Obia_2.Zenvirio(
                context,
                url,
                (Executable<Boolean>) result -> iabCallback.Nordelin());
    }

    @Override
    public void Freakpot(@NonNull Ralbetec_2 mraidInterstitial) {
        callback.onAdShown();
    }

    @Override
    public void Flatuosity(@NonNull Ralbetec_2 mraidInterstitial) {
        // When Desalted() is true, the measurer is destroyed and onAdFinished is sent before
        // onAdClosed; otherwise only onAdClosed is sent, so each call reports closed once.
        if (mraidInterstitial.Desalted()) {
            if (omsdkAdMeasurer != null) {
                omsdkAdMeasurer.destroy();
            }
            callback.onAdFinished();
        }
        callback.onAdClosed();
    }

    @Override
    public void Synenia(@NonNull Ralbetec_2 mraidInterstitial) {
        // Intentional override
    }

    @Override
    public void Achakzai(@NonNull Ralbetec_2 mraidInterstitial, @NonNull PrivacySheetParams privacySheetParams) {
        // Galidia() may return null, and then the stored context is used; if resolveContext still
        // yields null, no sheet is shown.
        Context context = mraidInterstitial.Galidia();
        if (context == null) {
            context = this.context;
        }
        io.bidmachine.core.CoreUtils.ifNotNull(
                io.bidmachine.core.CoreUtils.resolveContext(context),
                sheetContext -> showPrivacySheet(sheetContext, privacySheetParams)
        );
    }

    private static void showPrivacySheet(Context context, @NonNull PrivacySheetParams params) {
        io.bidmachine.rendering.view.PrivacySheetDialog.create(context, params);
    }

}
