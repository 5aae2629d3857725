package com.google.android.gms.ads;

/** Stands in for Google Mobile Ads' load error (not served). */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
