/*
 * Callbacks for an ad's load success or Kwai load error, and for its display, click and close.
 */
package Garvemex;

import androidx.annotation.NonNull;

import com.kwai.network.sdk.constant.KwaiError;

public interface AdEventListener {
    void onAdLoaded();

    void onAdError(@NonNull KwaiError error);

    void onAdShow();

    void onAdClick();

    void onAdClose();
}
