/*
 * Runnable that retries a native ad load by calling loadAd on the owner's MaxNativeAdLoader. The
 * count is read when the task runs, so failures recorded after it was posted still stop it.
 */
package adapter;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

public final class NativeRetryTask implements Runnable {
    public final mediation.MaxNativeListener owner;

    public NativeRetryTask(mediation.MaxNativeListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // No further retries once owner.failCount reaches 3.
        if (owner.failCount >= 3) {
            return;
        }
        MaxNativeAdLoader loader = owner.loader;
        loader.loadAd();
    }
}
