package com.moloco.sdk;

/**
 * Stands in for the Moloco SDK's generated protobuf message Init.SDKInitResponse (not in the tree):
 * a plain value with the getters the adapter support reads, built with its constructors.
 */
public final class Init {
    private Init() {}

    public static final class SDKInitResponse {
        private final Geo geo;
        private final Endpoint endpoint;
        private final String appId;
        private final String publisherId;
        private final String platformId;

        public SDKInitResponse(Geo geo, Endpoint endpoint, String appId, String publisherId, String platformId) {
            this.geo = geo;
            this.endpoint = endpoint;
            this.appId = appId;
            this.publisherId = publisherId;
            this.platformId = platformId;
        }

        /**
         * These getters return whatever the constructor got, null included, unlike protobuf-java
         * messages, which are built through a builder and whose getters never return null but give
         * a default.
         */
        public Geo getGeo() { return geo; }
        public Endpoint getEndpoint() { return endpoint; }
        public String getAppId() { return appId; }
        public String getPublisherId() { return publisherId; }
        public String getPlatformId() { return platformId; }

        public static final class Endpoint {
            private final String url;
            public Endpoint(String url) { this.url = url; }
            public String getUrl() { return url; }
        }

        public static final class Geo {
            private final String city, country, zipCode, region;
            private final float latitude, longitude;

            public Geo(String city, String country, String zipCode, String region, float latitude, float longitude) {
                this.city = city;
                this.country = country;
                this.zipCode = zipCode;
                this.region = region;
                this.latitude = latitude;
                this.longitude = longitude;
            }

            public String getCity() { return city; }
            public String getCountry() { return country; }
            public String getZipCode() { return zipCode; }
            public String getRegion() { return region; }
            public float getLatitude() { return latitude; }
            public float getLongitude() { return longitude; }
        }
    }
}
