package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stands in for Google Mobile Ads' banner view base (not served): once a placeholder ad is in, its
 * response info and its price (the minified field zza), and the paid event on the impression.
 */
public abstract class BaseAdView extends FrameLayout {
    private Object zza;
    private ResponseInfo responseInfo;
    private OnPaidEventListener onPaidEventListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    protected void onPlaceholderLoaded() {
        responseInfo = new ResponseInfo();
        zza = MinifiedFields.placeholderPrice("zzj", "zza", "a", "a", "k", "ae");
    }

    protected void onPlaceholderImpression() {
        if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(AdValue.PLACEHOLDER);
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }
}
