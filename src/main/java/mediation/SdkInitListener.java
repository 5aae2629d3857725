package mediation;

import com.mbridge.msdk.out.SDKInitStatusListener;

/**
 * Only success sets adapter.MintegralBidding.initialized; a failed init leaves it unchanged.
 */
public final class SdkInitListener implements SDKInitStatusListener {
    @Override
    public final void onInitFail(String errorMessage) {
    }

    @Override
    public final void onInitSuccess() {
        adapter.MintegralBidding.initialized = true;
    }
}
