/*
 * Reloads the banner view held by a MAX banner listener, doing nothing once that listener's retry
 * count has reached three; it is meant to run as a Runnable.
 */
package adnetworks;
import com.applovin.mediation.ads.MaxAdView;

public final class BannerRetryTask implements Runnable
{
    public final mediation.MaxBannerListener listener;

    public BannerRetryTask(mediation.MaxBannerListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        int retryCount = listener.retryCount;
        boolean initialized = MaxAdManager.sdkInitialized;
        // Stops once the listener has retried three or more times.
        if (retryCount >= 3) return;

        // The listener's existing view is reloaded; no new view is created.
        MaxAdView ad = listener.adView;
        ad.loadAd();
    }
}
