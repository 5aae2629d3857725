/*
 * Drives AppLovin MAX for the app: it initializes the SDK, loads native and banner ads, shows them
 * and copies MaxAd data into AdInfo. Loads work on clones of the request and listener, so timing
 * fields set here don't touch the caller's objects. Static state ties the steps together.
 * sdkInitialized is set by the SDK callback and picks the malfunction code. nativeLoaders keeps
 * each unit's loader from load until show, where it renders the ad. pendingAds passes a native
 * wrapper by unit id to NativeAdActivity.
 */
package adnetworks;
import report.ReportSender;

import adcache.ConfigManagerHolder;

import mediation.AdInfo;
import mediation.AdHolder;
import mediation.LoadOptions;
import mediation.MaxNativeListener;
import mediation.MaxBannerListener;
import model.AdRequest;
import report.AdReportHelper;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.meltanex.transequatorially.NativeAdActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public abstract class MaxAdManager
{
    /**
     * One loader per unit id. showAd renders with the same loader that loaded the ad, so an entry
     * must exist before a native ad can be drawn.
     */
    public static final HashMap<String, MaxNativeAdLoader> nativeLoaders = new HashMap<>();
    public static final ArrayList<MaxAd> loadedAds = new ArrayList<>();
    /**
     * Maps unit id to AdHolder for native ads shown in NativeAdActivity. A later show for the same
     * unit replaces the entry.
     */
    public static final HashMap pendingAds = new HashMap();
    /**
     * Becomes true only inside the SDK's initialization callback, not when initialize is called.
     */
    public static boolean sdkInitialized = false;

    public static void initialize(Context context, String sdkPublicKey, String testDeviceId, Runnable callback)
    {
        // An empty key, an earlier completed initialization or a null context returns at once, and
        // the callback is not run.
        if (TextUtils.isEmpty(sdkPublicKey) || sdkInitialized || context == null) return;
        // Any exception while building or starting initialization is swallowed, and the callback
        // is not run.
        try
        {
            // The same map is sent twice under one event name: status 0 now, then status 1 from
            // the completion callback.
            HashMap map = new HashMap();
            map.put("DATA-ORIGIN-SOURCE-POINT", "mx");
            map.put(common.ReportKeys.statusKey(), String.valueOf(0));
            ReportSender.send("AD-INITIALIZATION-START", map);
            AppLovinSdkInitializationConfiguration.Builder builder = AppLovinSdkInitializationConfiguration.builder(sdkPublicKey, context)
                        .setMediationProvider("max");
            if (!TextUtils.isEmpty(testDeviceId)) {
                builder.setTestDeviceAdvertisingIds(Arrays.asList(testDeviceId));
            }
            AppLovinSdkInitializationConfiguration initConfig = builder.build();
            // The flag is set before the callback runs, so code inside the callback already sees
            // the SDK as initialized.
            AppLovinSdk.getInstance(context).initialize(initConfig, configuration -> {
                sdkInitialized = true;
                if (callback != null) callback.run();
                map.put(common.ReportKeys.statusKey(), String.valueOf(1));
                ReportSender.send("AD-INITIALIZATION-START", map);
            });
        }
        catch (Exception ignored) { }
    }

    public static void loadNative(final AdRequest request, final LoadOptions adapterListener)
    {
        AdRequest clonedRequest = request.clone();
        LoadOptions clonedAdapterListener = adapterListener.clone();

        // A null clone sends error 60001 to the callback. The malfunction report uses 60006 if the
        // SDK hasn't finished initializing and 60001 otherwise; with no request, slot 0 and a null
        // network are reported.
        if (clonedRequest == null)
        {
            if (clonedAdapterListener.callback != null) clonedAdapterListener.callback.onError(60001, "fetch max native failed");
            AdReportHelper.reportMalfunction(clonedRequest == null ? 0 : clonedRequest.slotId, clonedRequest == null ? null : clonedRequest.network,
                    !sdkInitialized ? 60006 : 60001, "");
            return;
        }
        try
        {
            // An existing loader for the unit is reused, and storing it again is harmless. New
            // listeners replace the previous load's listeners on that loader.
            MaxNativeAdLoader nativeAdLoader = nativeLoaders.get(clonedRequest.unitId) != null ? (MaxNativeAdLoader) nativeLoaders.get(clonedRequest.unitId)
                    : new MaxNativeAdLoader(clonedRequest.unitId);
            nativeLoaders.put(clonedRequest.unitId, nativeAdLoader);

            // The holder starts with only the network and is filled by the listeners once the ad
            // or its revenue arrives.
            AdHolder wrapper = new AdHolder(clonedRequest.network);
            nativeAdLoader.setNativeAdListener(new MaxNativeListener(wrapper, clonedRequest, clonedAdapterListener, nativeAdLoader));
            nativeAdLoader.setRevenueListener(new MaxRevenueListener(wrapper, clonedRequest));

            // Both times are set just before loading. Load callbacks subtract them from the
            // current time to get the load and request durations.
            clonedRequest.loadStartTime = System.currentTimeMillis();
            clonedRequest.requestTime = System.currentTimeMillis();
            nativeAdLoader.loadAd();
        }
        catch (Exception e)
        {
            if (clonedAdapterListener.callback != null) clonedAdapterListener.callback.onError(60001, "fetch max native failed");
            AdReportHelper.reportMalfunction(clonedRequest.slotId, clonedRequest.network,
                    !sdkInitialized ? 60006 : 60001, "");
        }
    }

    public static void loadBanner(final AdRequest request, final LoadOptions adapterListener)
    {
        AdRequest clonedRequest = request.clone();
        LoadOptions clonedAdapterListener = adapterListener.clone();

        if (clonedRequest == null)
        {
            if (clonedAdapterListener.callback != null) clonedAdapterListener.callback.onError(60001, "fetch max banner failed");
            AdReportHelper.reportMalfunction(clonedRequest == null ? 0 : clonedRequest.slotId, clonedRequest == null ? null : clonedRequest.network,
                    !sdkInitialized ? 60006 : 60001, "");
            return;
        }
        try
        {
            // Banner views are not cached; each load builds a new view that travels inside its
            // holder.
            MaxAdView adView = new MaxAdView(clonedRequest.unitId);

            AdHolder wrapper = new AdHolder(clonedRequest.network, adView);
            adView.setListener(new MaxBannerListener(clonedRequest, wrapper, clonedAdapterListener, adView));
            adView.setRevenueListener(new MaxBannerRevenueListener(wrapper, clonedRequest));

            clonedRequest.loadStartTime = System.currentTimeMillis();
            clonedRequest.requestTime = System.currentTimeMillis();

            // Auto refresh is stopped right after loading, so the banner does not refresh before
            // showAd restarts it.
            adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
            adView.stopAutoRefresh();
            adView.loadAd();
        }
        catch (Exception e)
        {
            if (clonedAdapterListener.callback != null) clonedAdapterListener.callback.onError(60001, "fetch max banner failed");
            AdReportHelper.reportMalfunction(clonedRequest.slotId, clonedRequest.network,
                    !sdkInitialized ? 60006 : 60001, "");
        }
    }

    public static void showAd(Object object, Activity activity, ViewGroup container, int checkNative)
    {
        // A banner view is only attached when a container exists; with a null container, refresh
        // stays stopped.
        if (object instanceof MaxAdView)
        {
            MaxAdView adView = (MaxAdView) object;
            if (container != null)
            {
                adView.startAutoRefresh();
                // Clearing the container first leaves only the new ad in it.
                container.removeAllViews();
                container.addView(adView);
            }
        }
        else if (object instanceof AdHolder)
        {
            AdHolder wrapper = (AdHolder) object;
            // With 43, the ad is shown in NativeAdActivity instead of the given container. The
            // wrapper is stored under its unit id, and the activity receives that id as an intent
            // extra. Here activity must not be null.
            if (checkNative == 43)
            {
                if (wrapper != null)
                {
                    MaxAd ad = wrapper.maxAd;
                    if (ad != null) {
                        String adUnitId = ad.getAdUnitId();
                        pendingAds.put(adUnitId, wrapper);
                        Intent intent = new Intent(activity, NativeAdActivity.class);
                        intent.putExtra(common.ReportKeys.adUnitIdKey(), adUnitId);
                        activity.startActivity(intent);
                    }
                }
            }
            else
            {
                // The impression is counted before rendering, even when no loader exists and
                // nothing is drawn.
                AdReportHelper.reportImpressionCount(wrapper.adInfo);

                MaxAd ad = wrapper.maxAd;
                // A holder whose unit was never loaded through loadNative has no loader and is not
                // rendered.
                if (nativeLoaders.get(ad.getAdUnitId()) != null)
                {
                    // Binds the app's native layout views to the MAX asset slots; the loader fills
                    // them during render.
                    MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(com.Free.Drama.R.layout.native_custom_ad_view)
                            .setTitleTextViewId(com.Free.Drama.R.id.title_text_view)
                            .setBodyTextViewId(com.Free.Drama.R.id.body_text_view)
                            .setStarRatingContentViewGroupId(com.Free.Drama.R.id.star_rating_view)
                            .setAdvertiserTextViewId(com.Free.Drama.R.id.advertiser_text_view)
                            .setIconImageViewId(com.Free.Drama.R.id.icon_image_view)
                            .setMediaContentViewGroupId(com.Free.Drama.R.id.media_view_container)
                            .setOptionsContentViewGroupId(com.Free.Drama.R.id.options_view)
                            .setCallToActionButtonId(com.Free.Drama.R.id.cta_button)
                            .build();

                    MaxNativeAdView nativeAdView = new MaxNativeAdView(binder, activity);
                    ((MaxNativeAdLoader) nativeLoaders.get(ad.getAdUnitId())).render(nativeAdView, ad);

                    if (container != null)
                    {
                        container.removeAllViews();
                        container.addView(nativeAdView);
                    }
                }
            }
        }
    }

    public static void fillAdInfo(AdInfo adInfo, MaxAd ad)
    {
        // With a null ad, adInfo is left as it was.
        if (ad != null)
        {
            adInfo.adnName = ad.getNetworkName();
            adInfo.dspName = ad.getDspName();

            // The ad-type lookup for the slot is compared with 43 below.
            int biddingOrder = adload.AdLoader.getAdType(adInfo.slotId);
            // Stays 0 when there is no config or no price for the slot.
            double price = ConfigManagerHolder.manager.getDouble(adInfo.slotId);
            // A Facebook native ad that reports no revenue takes the configured price instead
            if (biddingOrder == 43 && "Facebook Native".equals(adInfo.adnName) && ad.getRevenue() * 1000 == 0)
            {
                adInfo.ecpm = price;
            }
            else
            {
                // Revenue is per impression, so it is scaled by 1000; for example 0.0015 becomes
                // an ecpm of 1.5.
                adInfo.ecpm = ad.getRevenue() * 1000;
            }

            adInfo.revenue = ad.getRevenue();

            adInfo.networkPlacement = ad.getNetworkPlacement();

            adInfo.adnUnitId = ad.getAdUnitId();
            // cpmRevenue always comes from the reported revenue, even when ecpm took the
            // configured price above.
            adInfo.cpmRevenue = ad.getRevenue() * 1000;
            adInfo.creativeId = ad.getCreativeId();
        }
    }
}
