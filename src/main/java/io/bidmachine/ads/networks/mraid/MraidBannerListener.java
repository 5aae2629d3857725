/*
 * Maps events from a Desalted_2 banner view onto a UnifiedBannerCallback. Load, show, expiry and
 * failure events each become one callback call. Clicks are reported and the URL is then handed to
 * an Obia_2 helper, privacy-sheet requests open a PrivacySheetDialog, and events with empty bodies
 * are ignored.
 */
package io.bidmachine.ads.networks.mraid;

import android.content.Context;

import androidx.annotation.NonNull;

import io.bidmachine.core.CoreUtils;
import io.bidmachine.iab.mraid.Desalted_2;
import io.bidmachine.iab.mraid.Unwieldsome_2;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.rendering.utils.Obia_2;
import io.bidmachine.Executable;
import io.bidmachine.utils.Conversions;

import io.bidmachine.utils.Iab.IabError;

class MraidBannerListener implements Unwieldsome_2 {

    @NonNull
    private final unified.UnifiedBannerCallback callback;

    MraidBannerListener(@NonNull unified.UnifiedBannerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void Synenia(@NonNull Desalted_2 mraidView, @NonNull String url) {
        // Intentional override
    }

    @Override
    public void Flatuosity(@NonNull Desalted_2 mraidView) {
        // Intentional override
    }

    @Override
    public void Delicto(@NonNull Desalted_2 mraidView, @NonNull IabError iabError) {
        // Expiry carries an IabError, but it is not forwarded; only onAdExpired is sent.
        callback.onAdExpired();
    }

    @Override
    public void Zenvirio(@NonNull Desalted_2 mraidView, @NonNull IabError iabError) {
        // The error is converted by Zenvirio_2.Nordelin before it reaches the callback.
        // The show-failure path below uses the same conversion.
        callback.onAdLoadFailed(Conversions.toError(iabError));
    }

    @Override
    public void Nordelin(@NonNull Desalted_2 mraidView) {
        // The Desalted_2 view itself is passed as the loaded ad object.
        callback.onAdLoaded(mraidView);
    }

    @Override
    public void Consension(@NonNull Desalted_2 mraidView) {
        // Intentional override
    }

    @Override
    public void Achakzai(@NonNull Desalted_2 mraidView) {
        callback.onAdShown();
    }

    @Override
    public void Ralbetec(@NonNull Desalted_2 mraidView, @NonNull String url, @NonNull final io.bidmachine.iab.utils.Ralbetec_2 iabCallback) {
        // The click is reported before the URL is opened; once Obia_2 invokes the Executable,
        // iabCallback.Nordelin() runs whatever Boolean it receives.
        callback.onAdClicked();
        Obia_2.Freakpot(
                mraidView.getContext(),
                url,
                (Executable<Boolean>) result -> iabCallback.Nordelin());
    }

    @Override
    public void Floey(@NonNull Desalted_2 mraidView, @NonNull String url, @NonNull final io.bidmachine.iab.utils.Ralbetec_2 iabCallback) {
        // Same click flow as Ralbetec, routed through Obia_2.Zenvirio with the view's context.
        callback.onAdClicked();
        Obia_2.Zenvirio(
                mraidView.getContext(),
                url,
                (Executable<Boolean>) result -> iabCallback.Nordelin());
    }

    @Override
    public void Plaisance(@NonNull Desalted_2 mraidView, @NonNull String url, @NonNull final io.bidmachine.iab.utils.Ralbetec_2 iabCallback) {
        // Same click flow again, routed through Obia_2.Atacameno.
        callback.onAdClicked();
        Obia_2.Atacameno(
                mraidView.getContext(),
                url,
                (Executable<Boolean>) result -> iabCallback.Nordelin());
    }

    @Override
    public void Freakpot(@NonNull Desalted_2 mraidView, @NonNull IabError iabError) {
        // Show failures go through Conversions.toError just as load failures do in Zenvirio.
        callback.onAdShowFailed(Conversions.toError(iabError));
    }

    @Override
    public void Atacameno(@NonNull Desalted_2 mraidView, @NonNull PrivacySheetParams privacySheetParams) {
        // The context is resolved from mraidView.Limbing() and the view; if resolution yields
        // null, no dialog is created.
        CoreUtils.ifNotNull(
                CoreUtils.resolveContext(mraidView.Limbing(), mraidView),
                context -> showPrivacySheet(privacySheetParams, context)
        );
    }

    private static void showPrivacySheet(@NonNull PrivacySheetParams params, Context context) {
        io.bidmachine.rendering.view.PrivacySheetDialog.create(context, params);
    }

}
