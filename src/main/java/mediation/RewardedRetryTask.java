/*
 * A Runnable that reloads the owner's rewarded ad unless the owner's retryCount has reached 3.
 */
package mediation;

import com.applovin.mediation.ads.MaxRewardedAd;

public final class RewardedRetryTask implements Runnable {

    public final adapter.ApplovinRewardedListener owner;

    public RewardedRetryTask(adapter.ApplovinRewardedListener requester) {
        this.owner = requester;
    }

    @Override
    public final void run() {
        // retryCount is read when the task runs, not when it was scheduled, so a count that
        // reaches 3 during the delay cancels the reload.
        if (this.owner.retryCount >= 3) return;
        MaxRewardedAd rewardedAd = this.owner.rewardedAd;
        if (rewardedAd != null) rewardedAd.loadAd();
    }
}
