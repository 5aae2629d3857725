package ad;

/**
 * Told when a rewarded or interstitial ad has been shown.
 */
public final class ShowNotifier {
    public static volatile long lastShownTime;

    public static void notifyShown() {
        lastShownTime = System.currentTimeMillis();
    }
}
