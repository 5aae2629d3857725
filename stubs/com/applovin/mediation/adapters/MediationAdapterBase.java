package com.applovin.mediation.adapters;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for the AppLovin MAX adapter API (com.applovin:applovin-sdk, not served): the base of a
 * custom network adapter with the SDK's application context, a log, and the reward that
 * configureReward reads from the response's parameters ("amount", "currency").
 */
public abstract class MediationAdapterBase implements MaxAdapter {
    private final AppLovinSdk sdk;
    private MaxReward reward;

    protected MediationAdapterBase(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    protected Context getApplicationContext() {
        return sdk.getApplicationContext();
    }

    protected void log(String message) {
        Log.i(getClass().getSimpleName(), message);
    }

    protected void log(String message, Throwable throwable) {
        Log.e(getClass().getSimpleName(), message, throwable);
    }

    protected void configureReward(MaxAdapterResponseParameters parameters) {
        Bundle extras = parameters.getCustomParameters();
        int amount = extras.getInt("amount", 0);
        String label = extras.getString("currency", "");
        reward = new MaxReward() {
            @Override
            public int getAmount() { return amount; }

            @Override
            public String getLabel() { return label; }
        };
    }

    protected MaxReward getReward() {
        return reward;
    }
}
