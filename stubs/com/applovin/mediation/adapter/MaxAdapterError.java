package com.applovin.mediation.adapter;

import com.applovin.mediation.MaxError;

/** Stand-in for the AppLovin MAX adapter API (com.applovin:applovin-sdk, not served): only the members the Kwai MAX adapter calls. */
public class MaxAdapterError extends MaxError {
    public static final MaxAdapterError NOT_INITIALIZED = new MaxAdapterError(-1, "Not initialized");
    public static final MaxAdapterError AD_NOT_READY = new MaxAdapterError(-2, "Ad not ready");
    public static final MaxAdapterError TIMEOUT = new MaxAdapterError(-3, "Timeout");
    public static final MaxAdapterError INTERNAL_ERROR = new MaxAdapterError(-4, "Internal error");

    public MaxAdapterError(int code, String message) {
        super(code, message);
    }
}
