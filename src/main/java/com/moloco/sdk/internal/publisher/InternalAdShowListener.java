/*
 * Callback contract for an ad's show outcome and later events: success, a ShowError on failure,
 * hiding, and clicks.
 */
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.internal.ShowError;
import com.moloco.sdk.publisher.MolocoAd;

import org.jetbrains.annotations.NotNull;

public interface InternalAdShowListener {
   void onAdShowSuccess(@NotNull MolocoAd ad);

   void onAdShowError(@NotNull ShowError error);

   void onAdHidden(@NotNull MolocoAd ad);

   void onAdClicked(@NotNull MolocoAd ad);
}
