/*
 * Maps an SDK init response into an AdapterSessionData holding a geo, an endpoint URL and the app,
 * publisher and platform ids. toConfig only delegates to buildConfig. buildConfig reads each field
 * from the response and tolerates a missing geo or endpoint. A missing geo falls back to the
 * shared EMPTY_GEO, whose six fields are all null.
 */
package com.moloco.sdk.common_adapter_internal;

import com.moloco.sdk.Init;
import com.moloco.sdk.publisher.bidrequest.Geo;

import org.jetbrains.annotations.NotNull;

public final class InitResponseMapper {
    @NotNull
    public static final Geo EMPTY_GEO = new Geo(null, null, null, null, null, null);

    /**
     * Returns exactly what buildConfig returns for the same arguments.
     */
    public static final AdapterSessionData toConfig(Init.SDKInitResponse response, String bundlePath) {
        return buildConfig(response, bundlePath);
    }

    public static final AdapterSessionData buildConfig(Init.SDKInitResponse response, String bundlePath) {
        Init.SDKInitResponse.Geo responseGeo = response.getGeo();
        Geo geo;
        if (responseGeo != null) {
            String city = responseGeo.getCity();
            String country = responseGeo.getCountry();
            String zipCode = responseGeo.getZipCode();
            String region = responseGeo.getRegion();
            float latitude = responseGeo.getLatitude();
            float longitude = responseGeo.getLongitude();
            // Values are passed in the order city, country, region, zipCode, latitude, longitude,
            // and the two float coordinates are boxed to Float.
            geo = new Geo(city, country, region, zipCode, Float.valueOf(latitude), Float.valueOf(longitude));
        } else {
            // Every response without a geo receives this same shared Geo object, not a fresh one.
            geo = EMPTY_GEO;
        }
        Init.SDKInitResponse.Endpoint endpoint = response.getEndpoint();
        // A missing endpoint yields a null URL rather than an exception.
        String endpointUrl = endpoint != null ? endpoint.getUrl() : null;
        String appId = response.getAppId();
        String publisherId = response.getPublisherId();
        String platformId = response.getPlatformId();
        return new AdapterSessionData(geo, endpointUrl, appId, publisherId, platformId);
    }
}
