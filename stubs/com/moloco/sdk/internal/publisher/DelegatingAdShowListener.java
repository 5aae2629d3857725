package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdError;

/**
 * Stands in for the Moloco SDK core's null-safe show listener (not in the tree): hands each
 * callback on to the wrapped listener when there is one.
 */
public final class DelegatingAdShowListener implements AdShowListener {
    private final AdShowListener delegate;

    public DelegatingAdShowListener(AdShowListener delegate) {
        this.delegate = delegate;
    }

    @Override public void onAdShowSuccess(MolocoAd molocoAd) { if (delegate != null) delegate.onAdShowSuccess(molocoAd); }
    @Override public void onAdShowFailed(MolocoAdError molocoAdError) { if (delegate != null) delegate.onAdShowFailed(molocoAdError); }
    @Override public void onAdClicked(MolocoAd molocoAd) { if (delegate != null) delegate.onAdClicked(molocoAd); }
    @Override public void onAdHidden(MolocoAd molocoAd) { if (delegate != null) delegate.onAdHidden(molocoAd); }
}
