/*
 * Lifecycle contract for native ad assets: readiness check, preparation, release, and load success
 * or failure notifications.
 */
package io.bidmachine.nativead;

public interface NativeAssetsController {

    boolean isAssetsReady();

    void prepareAssets();

    void releaseAssets();

    void onAssetsLoaded();

    void onAssetsFailed();

}
