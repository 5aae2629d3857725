package com.mbridge.msdk;

import android.content.Context;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

import adstubs.AdStubs;

/** Stand-in for the Mintegral SDK (com.mbridge.msdk, not on the registries): only the members the ad SDK calls; see adstubs.AdStubs. */
public class MBridgeSDK {
    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> config, Context context, SDKInitStatusListener listener) {
        AdStubs.post(() -> {
            if (AdStubs.initFails("mtg")) listener.onInitFail("init failed");
            else listener.onInitSuccess();
        });
    }
}
