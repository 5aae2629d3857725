package com.Free.Drama.page_ui.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.Free.Drama.R;
import com.Free.Drama.utils.PopUtils;
import com.ads.core.CachedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CashRewardPopTest {

    private final List<String> calls = new ArrayList<>();

    private final CashRewardPop.OnPopListener listener = new CashRewardPop.OnPopListener() {
        @Override
        public void onClaim(boolean isForce, CachedAd adapter) {
            calls.add("claim " + isForce + " " + adapter);
        }

        @Override
        public void onDismiss() {
            calls.add("dismiss");
        }
    };

    @Test
    public void claimButtonClosesThePopAndClaims() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CashRewardPop pop = PopUtils.showCashRewardPop(activity, listener);
        assertTrue(pop.isShowing());

        pop.findViewById(R.id.btn_card_view).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(pop.isShowing());
        assertEquals(List.of("claim false null"), calls);
    }

    @Test
    public void receiveLinkClosesThePopWithoutClaiming() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CashRewardPop pop = PopUtils.showCashRewardPop(activity, listener);

        pop.findViewById(R.id.tv_receive).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(pop.isShowing());
        assertEquals(List.of("dismiss"), calls);
    }
}
