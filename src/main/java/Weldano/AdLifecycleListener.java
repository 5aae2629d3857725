/*
 * Generic callback set for an ad of type Ad, covering loading, showing, clicks, rewards, expiry,
 * closing, extra info and privacy sheets. Error, info and privacy callbacks receive a non-null
 * AdError, AdInfo or PrivacySheetParams along with the ad.
 */
package Weldano;

import Calvilor.AdError;
import Calvilor.AdInfo;

import io.bidmachine.rendering.model.PrivacySheetParams;

import org.jetbrains.annotations.NotNull;

public interface AdLifecycleListener<Ad> {
    void onAdShowStart(Ad ad);

    void onAdShowFinish(Ad ad);

    void onAdShowError(Ad ad, @NotNull AdError adError);

    void onAdClose(Ad ad);

    void onAdInfo(Ad ad, @NotNull AdInfo adInfo);

    void onPrivacySheet(Ad ad, @NotNull PrivacySheetParams privacySheetParams);

    void onAdLoadError(Ad ad, @NotNull AdError adError);

    void onAdClick(Ad ad);

    void onAdExpired(Ad ad);

    void onAdReward(Ad ad);

    void onAdLoaded(Ad ad);
}
