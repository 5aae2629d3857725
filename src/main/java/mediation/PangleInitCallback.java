package mediation;

import com.bytedance.sdk.openadsdk.api.PAGMInitSuccessModel;
import com.bytedance.sdk.openadsdk.api.init.PAGMSdk;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

/**
 * Success sets SdkState.initialized (the PAGM init flag). A failure leaves the flag unchanged.
 */
public final class PangleInitCallback implements PAGMSdk.PAGMInitCallback {
    @Override
    public final void success(PAGMInitSuccessModel success) {
        SdkState.initialized = true;
    }

    @Override
    public final void fail(PAGErrorModel fail) {
        String message = fail.getErrorMessage();
    }
}
