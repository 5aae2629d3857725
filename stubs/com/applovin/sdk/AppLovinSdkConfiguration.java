package com.applovin.sdk;

/** Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): only the members the ad SDK calls; see adstubs.AdStubs. */
public class AppLovinSdkConfiguration {
    public String getCountryCode() {
        return "";
    }
}
