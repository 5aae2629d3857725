package mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bytedance.sdk.openadsdk.api.init.PAGMConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGMSdk;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The network stand-ins in stubs/ call back as the SDKs would; the SDK's PAGM init callback sets its flag. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStandInsTest {

    @After
    public void clearFailures() {
        System.clearProperty("adstub.fail");
    }

    @Test
    public void pagmInitSetsTheSdkFlag() {
        PAGMSdk.init(RuntimeEnvironment.getApplication(), new PAGMConfig.Builder().appId("1").build(), new PangleInitCallback());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SdkState.initialized);
    }

    @Test
    public void maxRewardedLoadsShowsRewardsAndFailsOnRequest() {
        List<String> events = new ArrayList<>();
        MaxRewardedAd ad = MaxRewardedAd.getInstance("unit-1");
        ad.setListener(new MaxRewardedAdListener() {
            public void onAdLoaded(MaxAd a) { events.add("loaded"); }
            public void onAdLoadFailed(String unit, MaxError e) { events.add("failed " + e.getCode()); }
            public void onAdDisplayed(MaxAd a) { events.add("shown"); }
            public void onAdHidden(MaxAd a) { events.add("closed"); }
            public void onAdClicked(MaxAd a) { }
            public void onAdDisplayFailed(MaxAd a, MaxError e) { events.add("show failed"); }
            public void onUserRewarded(MaxAd a, MaxReward r) { events.add("rewarded"); }
        });
        ad.setRevenueListener(a -> events.add("revenue " + a.getRevenue()));
        ad.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isReady());
        ad.showAd(null);
        shadowOf(Looper.getMainLooper()).idle();
        System.setProperty("adstub.fail", "mx");
        ad.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "shown", "revenue 0.001", "rewarded", "closed", "failed 204"), events);
    }
}
