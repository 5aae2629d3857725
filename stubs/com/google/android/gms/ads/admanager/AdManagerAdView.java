package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import adstubs.AdStubs;

/**
 * Stands in for Google Mobile Ads' Ad Manager banner view (not served): loadAd answers on the main
 * looper with a placeholder "Ad" text of the set size (no fill, code 3, when adstub.fail lists
 * "gam"); the first attach to a window reports the impression (and the paid event), a tap reports
 * opened and clicked.
 */
public class AdManagerAdView extends BaseAdView {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean loaded;
    private boolean impressed;
    private boolean destroyed;

    public AdManagerAdView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (loaded && adListener != null) {
                adListener.onAdOpened();
                adListener.onAdClicked();
            }
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdManagerAdRequest request) {
        AdStubs.post(() -> {
            // Without a listener this stub loads nothing at all, whereas Google's view loads
            // whether or not a listener is set.
            if (destroyed || adListener == null) return;
            // Google's view throws IllegalStateException from loadAd when the size or ad unit id
            // is unset; this stub reports a load failure with code 1 on the main looper instead.
            if (adUnitId == null || adSize == null) {
                adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid request: ad unit id and size must be set.", "com.google.android.gms.ads"));
            } else if (AdStubs.loadFails("gam")) {
                adListener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            } else {
                TextView text = new TextView(getContext());
                text.setText("Ad");
                text.setGravity(Gravity.CENTER);
                text.setBackgroundColor(Color.LTGRAY);
                removeAllViews();
                addView(text, new LayoutParams(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext()), Gravity.CENTER));
                loaded = true;
                onPlaceholderLoaded();
                adListener.onAdLoaded();
                if (isAttachedToWindow()) reportImpression();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) reportImpression();
    }

    private void reportImpression() {
        if (!impressed && adListener != null) {
            impressed = true;
            adListener.onAdImpression();
            onPlaceholderImpression();
        }
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        removeAllViews();
    }
}
