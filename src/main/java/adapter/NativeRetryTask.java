package adapter;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

public final class NativeRetryTask implements Runnable {
    public final ApplovinNativeLoader owner;

    public NativeRetryTask(ApplovinNativeLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // No further retries once owner.retryCount reaches 3.
        if (owner.retryCount >= 3) {
            return;
        }
        MaxNativeAdLoader loader = owner.nativeAdLoader;
    }
}
