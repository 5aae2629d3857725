/*
 * Fullscreen callback adding argument-free load, finish and close events.
 */
package unified;

public interface UnifiedFullscreenCallback extends UnifiedAdCallback {

    void onAdLoaded();

    void onAdFinished();

    void onAdClosed();

}
