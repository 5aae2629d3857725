package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

/** Stand-in for the AppLovin MAX adapter API (com.applovin:applovin-sdk, not served): the custom network's server parameters as MAX hands them to an adapter. */
public interface MaxAdapterParameters {
    Bundle getCustomParameters();
}
