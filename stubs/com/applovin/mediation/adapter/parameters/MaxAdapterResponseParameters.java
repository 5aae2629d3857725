package com.applovin.mediation.adapter.parameters;

/** Stand-in for the AppLovin MAX adapter API (com.applovin:applovin-sdk, not served): only the members the Kwai MAX adapter calls. */
public interface MaxAdapterResponseParameters extends MaxAdapterParameters {
}
