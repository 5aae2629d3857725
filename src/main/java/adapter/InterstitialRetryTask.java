/*
 * Runnable posted by ApplovinRewardedListener after a failed load; it calls loadAd on the owner's
 * interstitialAd. The count is read when the task runs, so failures recorded after posting still
 * stop it.
 */
package adapter;

import com.applovin.mediation.ads.MaxInterstitialAd;

public final class InterstitialRetryTask implements Runnable {
    public final ApplovinRewardedListener owner;

    public InterstitialRetryTask(ApplovinRewardedListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ApplovinRewardedListener loader = owner;

        if (loader.retryCount >= 3) {
            return;
        }
        MaxInterstitialAd maxInterstitialAd = loader.interstitialAd;
        maxInterstitialAd.loadAd();
    }
}
