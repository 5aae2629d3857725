package com.kwai.network.maxadapter;

import android.os.Bundle;

import com.applovin.mediation.adapter.parameters.MaxAdapterParameters;

/**
 * The Kwai values that the MAX custom network's settings carry in the adapter parameters: app id,
 * token, app name, domain and store URL for init, the tag id and floor price for a load.
 */
public class MediationParams {
    public final String appId;
    public final String token;
    public final String appName;
    public final String appDomain;
    public final String appStoreUrl;
    public final String tagId;
    public final String floorPrice;

    public MediationParams(MaxAdapterParameters parameters) {
        Bundle values = parameters.getCustomParameters();
        appId = values.getString("app_id");
        token = values.getString("token");
        appName = values.getString("app_name");
        appDomain = values.getString("app_domain");
        appStoreUrl = values.getString("app_store_url");
        tagId = values.getString("tag_id");
        floorPrice = values.getString("floor_price");
    }

    @Override
    public String toString() {
        return "appId=" + appId + ", appName=" + appName + ", tagId=" + tagId + ", floorPrice=" + floorPrice;
    }
}
