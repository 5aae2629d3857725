/*
 * Drives the custom-network adapter the way the mediation SDK calls it: initialize, then load and
 * show rewarded and interstitial ads. Each adapter-listener callback is logged as a string. Both
 * listeners write to the same list, so it is cleared between formats. Name-ascending order makes
 * a_ run before b_, so the full success run executes before the failure case. A failure switch in
 * a system property is cleared after every test.
 */
package com.kwai.network.maxadapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The Kwai MAX adapter driven as MAX drives a custom network: initialize, load, show. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class KwaiMaxMediationAdapterTest {
    final List<String> events = new ArrayList<>();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Built from the SDK instance for the Robolectric application. The test instance is new for
     * each method, so each test gets its own adapter.
     */
    final KwaiMaxMediationAdapter adapter = new KwaiMaxMediationAdapter(AppLovinSdk.getInstance(RuntimeEnvironment.getApplication()));
    /**
     * The parameters are a lambda that builds a fresh Bundle on every getCustomParameters call.
     * The same keys feed initialize, load and show.
     */
    final MaxAdapterResponseParameters params = () -> {
        Bundle b = new Bundle();
        b.putString("app_id", "1000001");
        b.putString("token", "kw-token");
        b.putString("tag_id", "kw-tag-1");
        b.putString("floor_price", "0.5");
        // The reward is built from amount and currency, which is why the rewarded run expects
        // "rewarded 5 coins".
        b.putInt("amount", 5);
        b.putString("currency", "coins");
        return b;
    };

    final MaxRewardedAdapterListener rewarded = new MaxRewardedAdapterListener() {
        public void onRewardedAdLoaded() { events.add("loaded"); }
        public void onRewardedAdLoadFailed(MaxAdapterError e) { events.add("failed " + e.getCode()); }
        public void onRewardedAdDisplayed() { events.add("displayed"); }
        public void onRewardedAdDisplayFailed(MaxAdapterError e) { events.add("display failed"); }
        public void onRewardedAdClicked() { events.add("clicked"); }
        public void onRewardedAdHidden() { events.add("hidden"); }
        public void onUserRewarded(MaxReward r) { events.add("rewarded " + r.getAmount() + " " + r.getLabel()); }
    };

    final MaxInterstitialAdapterListener interstitial = new MaxInterstitialAdapterListener() {
        public void onInterstitialAdLoaded() { events.add("loaded"); }
        public void onInterstitialAdLoadFailed(MaxAdapterError e) { events.add("failed " + e.getCode()); }
        public void onInterstitialAdDisplayed() { events.add("displayed"); }
        public void onInterstitialAdDisplayFailed(MaxAdapterError e) { events.add("display failed"); }
        public void onInterstitialAdClicked() { events.add("clicked"); }
        public void onInterstitialAdHidden() { events.add("hidden"); }
    };

    @After
    public void clear() {
        System.clearProperty("adstub.fail");
    }

    @Test
    public void a_initLoadShowRewardedAndInterstitial() {
        // Initialization receives a copy of the same bundle, and its completion callback logs the
        // status it reports.
        adapter.initialize(() -> new Bundle(params.getCustomParameters()), activity, (status, msg) -> events.add("init " + status));
        ShadowLooper.idleMainLooper();
        adapter.loadRewardedAd(params, activity, rewarded);
        ShadowLooper.idleMainLooper();
        // One idle after show is enough for displayed, the reward and hidden to arrive, in that
        // order.
        adapter.showRewardedAd(params, activity, rewarded);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("init INITIALIZED_SUCCESS", "loaded", "displayed", "rewarded 5 coins", "hidden"), events);

        // The log is cleared so the interstitial assertion sees only its own events.
        events.clear();
        adapter.loadInterstitialAd(params, activity, interstitial);
        ShadowLooper.idleMainLooper();
        adapter.showInterstitialAd(params, activity, interstitial);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("loaded", "displayed", "hidden"), events);
    }

    @Test
    public void b_failedLoadAndShowWithoutAdReachMax() {
        // No ad has been loaded by this adapter instance, so show is expected to report display
        // failed at once, without idling.
        adapter.showRewardedAd(params, activity, rewarded);
        // The switch is set after the first show, so it affects only the load that follows.
        System.setProperty("adstub.fail", "kw");
        adapter.loadRewardedAd(params, activity, rewarded);
        ShadowLooper.idleMainLooper();
        // The failed load left no ad, so this show also reports display failed. The expected list
        // includes it without an idle.
        adapter.showRewardedAd(params, activity, rewarded);
        assertEquals(Arrays.asList("display failed", "failed 40001", "display failed"), events);
    }
}
