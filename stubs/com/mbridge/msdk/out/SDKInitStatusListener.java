package com.mbridge.msdk.out;

/** Stand-in for the Mintegral SDK (com.mbridge.msdk, not on the registries): only the members the ad SDK calls; see adstubs.AdStubs. */
public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String errorMessage);
}
