/*
 * Declares the factory contract for building renderable ads, each returned inside an AdHandle
 * typed by ad kind and its options. Fullscreen ads are built from a parsed bid; banners come
 * either from a raw markup string or from a bid, and both banner paths take a UrlValidator and a
 * listener.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import android.content.Context;

import com.moloco.sdk.acm.recorder.Recorder;
import com.moloco.sdk.internal.ortb.model.Bid;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdEventListener;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdHandle;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.BannerAd;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.BannerAdOptions;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.FullscreenAd;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.FullscreenAdOptions;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ServiceTypes;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

public interface AdFactory {
    /**
     * Takes the bid model plus a rewarded flag and a Recorder for reporting errors.
     */
    @NotNull
    AdHandle<FullscreenAd, FullscreenAdOptions> createFullscreenAd(@NotNull Context context, @NotNull Bid ortbModel, boolean isRewarded,
                                  @NotNull AdEventListener interstitialListener, @NotNull Recorder errorReporter);

    /**
     * Builds a banner from the markup string adm for a service type, with no bid, scope or
     * recorder.
     */
    @NotNull
    AdHandle<BannerAd, BannerAdOptions> createBannerAd(@NotNull Context context, @NotNull ServiceTypes serviceType, @NotNull String adm,
                                  @NotNull UrlValidator validator, @NotNull AdEventListener bannerListener);

    /**
     * Bid-based banner variant that also needs a coroutine scope and a shared mutable flow of
     * keyboard visibility.
     */
    @NotNull
    AdHandle<BannerAd, BannerAdOptions> createBannerAdFromBid(
        @NotNull Context context,
        @NotNull CoroutineScope scope,
        @NotNull Bid ortbModel,
        @NotNull UrlValidator validator,
        @NotNull AdEventListener bannerListener,
        @NotNull MutableStateFlow<Boolean> keyboardVisibilityFlow,
        boolean isRewarded,
        @NotNull Recorder errorReporter);
}
