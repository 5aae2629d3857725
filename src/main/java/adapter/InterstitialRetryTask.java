package adapter;

import com.applovin.mediation.ads.MaxInterstitialAd;

public final class InterstitialRetryTask implements Runnable {
    public final ApplovinInterstitialLoader owner;

    public InterstitialRetryTask(ApplovinInterstitialLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ApplovinInterstitialLoader loader = owner;

        // No further retries once loader.retryCount reaches 3.
        if (loader.retryCount >= 3) {
            return;
        }
        MaxInterstitialAd maxInterstitialAd = loader.interstitialAd;
    }
}
