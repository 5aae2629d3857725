package com.moloco.sdk.internal;

/**
 * Factory interface for creating various types of ads.
 *
 * This interface defines the contract for creating banners, interstitials,
 * rewarded interstitials and native ads with the necessary dependencies.
 */
public interface AdFactory {
    
    /**
     * Creates a rewarded interstitial ad instance.
     */
    @org.jetbrains.annotations.NotNull()
    public com.moloco.sdk.publisher.RewardedInterstitialAd createRewardedInterstitial(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.internal.services.CustomUserEventBuilderService customUserEventBuilderService, @org.jetbrains.annotations.NotNull()
    java.lang.String adUnitId, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererFactory adRendererFactory, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdViewFactory adViewFactory, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.EventTracker eventTracker, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AppVisibilityTracker applicationVisibilityTracker, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.internal.publisher.ImpressionDepotApi impressionDepotApi, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.acm.recorder.Recorder acmRecorder);
    
    /**
     * Creates a banner ad.
     */
    @org.jetbrains.annotations.NotNull()
    public com.moloco.sdk.publisher.Banner createBanner(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.internal.services.CustomUserEventBuilderService customUserEventBuilderService, @org.jetbrains.annotations.NotNull()
    java.lang.String adUnitId, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererFactory adRendererFactory, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdViewFactory bannerFactory, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AppVisibilityTracker applicationBackgroundDetector, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.internal.publisher.ImpressionDepotApi impressionDepotApi, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.internal.ViewVisibilityListener viewVisibilityListener, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.internal.scheduling.DispatcherProvider safeDispatcherProvider, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.acm.recorder.Recorder acmRecorder);
    
    /**
     * Creates a banner ad.
     */
    @org.jetbrains.annotations.NotNull()
    public com.moloco.sdk.publisher.Banner createBannerForPlacement(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.internal.services.CustomUserEventBuilderService customUserEventBuilderService, @org.jetbrains.annotations.NotNull()
    java.lang.String adUnitId, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererFactory adRendererFactory, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdViewFactory bannerFactory, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AppVisibilityTracker applicationBackgroundDetector, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.internal.publisher.ImpressionDepotApi impressionDepotApi, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.internal.ViewVisibilityListener viewVisibilityListener, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.internal.scheduling.DispatcherProvider safeDispatcherProvider, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.acm.recorder.Recorder acmRecorder);
    
    /**
     * Creates an interstitial ad with the necessary dependencies.
     */
    @org.jetbrains.annotations.NotNull()
    public com.moloco.sdk.publisher.InterstitialAd createInterstitial(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.internal.services.CustomUserEventBuilderService customUserEventBuilderService, @org.jetbrains.annotations.NotNull()
    java.lang.String adUnitId, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererFactory adRendererFactory, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdViewFactory adViewFactory, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.EventTracker eventTracker, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AppVisibilityTracker applicationVisibilityTracker, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.internal.publisher.ImpressionDepotApi impressionDepotApi, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.acm.recorder.Recorder acmRecorder);
    
    /**
     * Creates a native ad.
     */
    @org.jetbrains.annotations.NotNull()
    public com.moloco.sdk.publisher.NativeAd createNativeAd(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.internal.services.CustomUserEventBuilderService customUserEventBuilderService, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.internal.services.ExternalLinkHandler externalLinkHandler, @org.jetbrains.annotations.NotNull()
    java.lang.String adUnitId, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererFactory adRendererFactory, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdViewFactory bannerFactory, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.EventTracker eventTracker, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.internal.ViewVisibilityListener viewVisibilityListener, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AppVisibilityTracker applicationVisibilityTracker, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.internal.publisher.ImpressionDepotApi impressionDepotApi, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.internal.services.AppLifecycleTrackerService appLifecycleTrackerService, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.acm.recorder.Recorder acmRecorder);
    
    /**
     * Creates a banner ad.
     */
    @org.jetbrains.annotations.NotNull()
    public com.moloco.sdk.publisher.Banner createAdaptiveBanner(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.internal.services.CustomUserEventBuilderService customUserEventBuilderService, @org.jetbrains.annotations.NotNull()
    java.lang.String adUnitId, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererFactory adRendererFactory, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdViewFactory bannerFactory, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AppVisibilityTracker applicationBackgroundDetector, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.internal.publisher.ImpressionDepotApi impressionDepotApi, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.internal.ViewVisibilityListener viewVisibilityListener, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.internal.scheduling.DispatcherProvider safeDispatcherProvider, @org.jetbrains.annotations.NotNull()
    com.moloco.sdk.acm.recorder.Recorder acmRecorder);
}
