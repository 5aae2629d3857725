/*
 * Sets PangleBidding.initialized on a successful Pangle SDK init; a failure leaves the flag
 * unchanged.
 */
package adapter;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public final class PangleInitCallback implements PAGSdk.PAGInitCallback {

    @Override
    public final void fail(int code, String message) {
    }

    @Override
    public final void success() {
        PangleBidding.initialized = true;
    }
}
