package com.kwai.network.sdk.loader.common;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Kwai Ads SDK (com.kwai.network.sdk, not on the registries): a request for one ad unit (tag id) with its extra values. */
public class BaseAdLoader {
    public final String adUnitId;
    /** Extra request values (mediation type, bid floor). */
    public final Map<String, String> extInfo = new HashMap<>();

    protected BaseAdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
