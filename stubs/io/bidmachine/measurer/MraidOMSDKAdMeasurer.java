package io.bidmachine.measurer;

import androidx.annotation.Nullable;

/**
 * Stands in for BidMachine's OM SDK measurer of MRAID creatives (the OM SDK is not in the tree):
 * no measurement script is injected, so the creative passes through unchanged; shown and destroy
 * mark its session, and destroy runs its completion at once.
 */
public class MraidOMSDKAdMeasurer {
    private boolean shown;
    private boolean destroyed;

    public MraidOMSDKAdMeasurer() {
        this(false);
    }

    public MraidOMSDKAdMeasurer(boolean isBanner) {
    }

    public String prepareCreativeForMeasure(String creative) {
        return creative;
    }

    public void trackShown() {
        shown = !destroyed;
    }

    public boolean isShown() {
        return shown;
    }

    public void destroy() {
        destroy(null);
    }

    public void destroy(@Nullable Runnable completion) {
        destroyed = true;
        if (completion != null) {
            completion.run();
        }
    }
}
