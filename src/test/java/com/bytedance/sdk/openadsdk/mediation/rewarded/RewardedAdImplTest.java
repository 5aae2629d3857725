/*
 * Drives the rewarded ad implementation through one load-and-show cycle and one forced load
 * failure. Every listener callback is recorded as a string in a shared list, so each test checks
 * the whole sequence with a single assertion. The tests idle the main looper after a load or a
 * completed show, so any callbacks posted there run before the next call. The adstub.fail system
 * property is set only by the failure test and is cleared after every test.
 */
package com.bytedance.sdk.openadsdk.mediation.rewarded;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionCallback;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Pangle mediation's rewarded ad: load through its loader, show once, a repeated show and a failed load. */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdImplTest {
    /**
     * JUnit builds a new test instance for each method, so this log starts empty in every test.
     */
    final List<String> events = new ArrayList<>();
    /**
     * Only onAdLoaded sets this field. If the load never succeeds, the show test dereferences null
     * and fails there.
     */
    PAGRewardedAd loaded;

    final PAGRewardedAdLoadListener loadListener = new PAGRewardedAdLoadListener() {
        public void onAdLoaded(PAGRewardedAd ad) { loaded = ad; events.add("loaded"); }
        public void onError(int code, String message) { events.add("error " + code); }
    };

    @After
    public void clear() {
        // System properties outlive the test instance, so this is cleared after every test to keep
        // the failure switch from reaching a later test.
        System.clearProperty("adstub.fail");
    }

    @Test
    public void loadsAndShowsOnce() {
        new RewardedAdImpl().loadAd(new PAGRewardedRequest(), "pgm-reward-1", loadListener);
        ShadowLooper.idleMainLooper();
        loaded.setAdInteractionCallback(new PAGRewardedAdInteractionCallback() {
            public void onAdShowed() { events.add("showed"); }
            public void onUserEarnedReward(PAGRewardItem item) { events.add("reward " + item.getRewardAmount()); }
            public void onAdDismissed() { events.add("dismissed"); }
            public void onAdShowFailed(PAGErrorModel error) { events.add("show failed " + error.getErrorCode()); }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        loaded.show(activity);
        ShadowLooper.idleMainLooper();
        // This is a second show of the same ad. The expected list ends with a show failure coded
        // 41008, and the assertion follows without idling, so that failure is expected to be
        // reported at once.
        loaded.show(activity);
        assertEquals(Arrays.asList("loaded", "showed", "reward 1", "dismissed", "show failed 41008"), events);
        // The extra info under tag_id is expected to echo the slot id that was passed to loadAd.
        assertEquals("pgm-reward-1", loaded.getExtraInfo("tag_id"));
    }

    @Test
    public void failedLoadReachesListener() {
        // With adstub.fail set to pgm, the test expects onError with 20001 and no onAdLoaded.
        System.setProperty("adstub.fail", "pgm");
        new RewardedAdImpl().loadAd(new PAGRewardedRequest(), "pgm-reward-1", loadListener);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("error 20001"), events);
    }
}
