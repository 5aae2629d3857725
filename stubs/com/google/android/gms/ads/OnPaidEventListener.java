package com.google.android.gms.ads;

/** Stands in for Google Mobile Ads' paid-event listener (not served). */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
